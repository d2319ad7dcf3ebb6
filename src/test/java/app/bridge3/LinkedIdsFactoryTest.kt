/*
 * Checks LinkedIdsFactory.toLinkedIds on a list of BridgeApiSource values. It expects ids grouped
 * under their source system in the order each system first appears. A source without a system is
 * dropped, and a null id adds nothing.
 */
package app.bridge3

import com.cysanix.bridge.core.data.BridgeApiSource
import org.junit.Assert.assertEquals
import org.junit.Test

class LinkedIdsFactoryTest {
    @Test
    fun sourcesAreGroupedBySystemInFirstSeenOrderAndSourcesWithoutASystemAreDropped() {
        val linked = LinkedIdsFactory.toLinkedIds(
            listOf(
                BridgeApiSource(null, "MATCH", "9001", null),
                BridgeApiSource(null, "TEAM", "101", null),
                BridgeApiSource(null, "MATCH", null, null),
                BridgeApiSource(null, null, "3", null),
                BridgeApiSource(null, "TEAM", "102", null),
            )
        )!!
        // Worked example: MATCH keeps only 9001 because its second source has a null id. The
        // source with id 3 has no system and vanishes. TEAM gathers 101 and 102 in input order.
        assertEquals(mapOf("MATCH" to listOf("9001"), "TEAM" to listOf("101", "102")), linked.idsBySourceSystem)
        // Map equality ignores order, so the key list checks the first-seen order separately.
        assertEquals(listOf("MATCH", "TEAM"), linked.idsBySourceSystem.keys.toList())
    }
}
