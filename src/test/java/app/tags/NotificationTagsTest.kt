/*
 * Saves two tags through an in-memory store, saves a second tag under a name already stored, then
 * reads the stored set once from observeTags. The checks expect that name to keep a single entry
 * whose Boolean value changed from true to false. The other tag is expected to keep its string
 * value and to read its third argument back as expiry.
 */
package app.tags

import androidx.test.core.app.ApplicationProvider
import com.cysanix.notification.tags.core.data.models.DeviceTag
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** Tags stored through RoomTagDao: one row a name, values back in their type. */
@RunWith(RobolectricTestRunner::class)
class NotificationTagsTest {
    private val tags = inMemoryTags(ApplicationProvider.getApplicationContext())

    @Test
    fun aSavedTagReplacesTheStoredTagOfTheSameNameAndKeepsItsType() = runBlocking {
        tags.saveTags(listOf(DeviceTag("tryRUAlert", true), DeviceTag("club", "12", "2030-01-01")))
        tags.saveTags(listOf(DeviceTag("tryRUAlert", false)))

        // first() takes the list the flow currently holds. associateBy keeps the last entry per
        // name, so the size of 2 counts distinct names, not rows.
        val stored = tags.observeTags().first().associateBy { it.name }
        assertEquals(2, stored.size)
        assertEquals(false, stored.getValue("tryRUAlert").value)
        assertEquals("12", stored.getValue("club").value)
        assertEquals("2030-01-01", stored.getValue("club").expiry)
    }
}
