/*
 * Builds linked-id queries with buildLinkedIdsParam (an operator plus source systems, each with
 * its ids) and runs them through ArticlesRepository over stubBridgeRepository, returning the ids
 * of the articles found. With OR, one matching group is enough: match 9001 with team 102 finds a1,
 * as does match 9002 with team 101. Match 9002 with team 102 finds nothing.
 */
package usecases

import app.util.CoroutineDispatchers
import com.cysanix.bridge.core.domain.models.BridgeLinkedIdsOperator
import com.cysanix.bridge.core.domain.models.buildLinkedIdsParam
import com.cysanix.rugby.premiership.features.cms.stubBridgeRepository
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import stubserver.StubServerRule

/** The match centre's related news: CMS articles linked to the match or its teams. */
@RunWith(RobolectricTestRunner::class)
class ArticlesRepositoryTest {
    @get:Rule val stub = StubServerRule()

    private val unconfined = Dispatchers.Unconfined
    /**
     * All four dispatchers are Unconfined, so the load runs on the thread that runBlocking blocks.
     */
    private val repository =
        ArticlesRepository(stubBridgeRepository(), CoroutineDispatchers(unconfined, unconfined, unconfined, unconfined))

    private fun related(operator: BridgeLinkedIdsOperator, matchId: String, vararg teamIds: String): List<String> = runBlocking {
        repository.loadArticlesByLinkedIds("prem", buildLinkedIdsParam {
            withOperator(operator)
            addSourceSystem("RUGBYVIZ_RUGBY_UNION_MATCH") { addId(matchId) }
            addSourceSystem("RUGBYVIZ_RUGBY_UNION_TEAM") { teamIds.forEach { addId(it) } }
        }).map { it.articleId!! }
    }

    @Test
    fun articlesLinkedToTheMatchOrEitherTeam() {
        assertEquals(listOf("a1"), related(BridgeLinkedIdsOperator.OR, "9001", "102"))
        assertEquals(listOf("a1"), related(BridgeLinkedIdsOperator.OR, "9002", "101"))
        assertEquals(emptyList<String>(), related(BridgeLinkedIdsOperator.OR, "9002", "102"))
    }

    @Test
    fun andNeedsEveryGroupAndSystemsWithoutIdsAreLeftOut() {
        // AND needs every group: 9001 with team 102 finds nothing. Match 9001 alone leaves the
        // team group with no ids, and it still finds a1, so an empty group is dropped rather than
        // required.
        assertEquals(emptyList<String>(), related(BridgeLinkedIdsOperator.AND, "9001", "102"))
        assertEquals(listOf("a1"), related(BridgeLinkedIdsOperator.AND, "9001"))
        val param = buildLinkedIdsParam {
            withOperator(BridgeLinkedIdsOperator.OR)
            addSourceSystem("M") { addId("1") }
            addSourceSystem("T") { }
            addSourceSystem("M") { addId("2") }
        }
        // Trace: the two M groups merge into "M:1,2" in the order added. T has no ids and is left
        // out. The operator comes first, followed by ';'.
        assertEquals("OR;M:1,2", param.toQueryValue())
    }
}
