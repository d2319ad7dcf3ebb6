package app.bridge.repository

import bridge.BridgeDataSource
import app.bridge2.BridgeRegistry
import app.util.CoroutineDispatchers
import com.cysanix.bridge.core.domain.models.ContentBlock
import kotlinx.coroutines.ExperimentalCoroutinesApi
import kotlinx.coroutines.async
import kotlinx.coroutines.awaitAll
import kotlinx.coroutines.withContext

/**
 * Loads promoted campaign content blocks (PCBs) for the categories shown on a
 * page.
 *
 * For each category the repository finds a campaign that has that category in
 * its metadata, then fetches the promoted campaign block. Each category claims a
 * distinct campaign, so two categories never resolve to the same block.
 */
class CampaignBlockRepository(
    private val dataSource: BridgeDataSource,
    private val dispatchers: CoroutineDispatchers,
) {

    /**
     * @param pageId      the page identifier the list belongs to
     * @param categoryIds the page's Bridge category ids
     * @param language    optional value passed on to both campaign and block requests
     * @return category id -> promoted [ContentBlock]; categories without a
     *         matching campaign or whose block could not be loaded are absent
     *         from the map
     */
    @OptIn(ExperimentalCoroutinesApi::class)
    @Suppress("UNCHECKED_CAST")
    suspend fun loadCampaignBlocks(
        pageId: String,
        categoryIds: List<String>,
        language: String? = null,
    ): Map<String, ContentBlock> = withContext(dispatchers.ioDispatcher) {
        // If the token lookup throws, requests go out with a null token instead of failing the
        // whole load.
        val authToken = runCatching { BridgeRegistry.getAuthToken() }.getOrNull()

        val campaigns = dataSource.getPCBCampaigns(
            pageId,
            null,
            categoryIds.joinToString(","),
            null,
            null,
            authToken,
            language,
        )
        if (campaigns.isEmpty()) return@withContext emptyMap()

        // Assign each category a distinct campaign that carries it.
        val remainingCampaigns = campaigns.toMutableList()
        // Greedy and in categoryIds order: with campaign A carrying x and y and B carrying only x,
        // categories [x, y] give x→A and y→null.
        val campaignByCategory = categoryIds.associateWith { categoryId ->
            remainingCampaigns.firstOrNull { campaign ->
                campaign.campaignMetadata.categories.any { it.id == categoryId }
            }?.also { remainingCampaigns.remove(it) }
        }

        // Fetch the promoted block for every matched category in parallel.
        val deferredBlocks = campaignByCategory
            .filterValues { it != null }
            .mapValues { (_, campaign) ->
                async {
                    // A failing block fetch becomes null here, so it never propagates out of async
                    // and never cancels the sibling fetches.
                    runCatching {
                        dataSource.getPCB(
                            pageId,
                            campaign!!.campaignMetadata.id,
                            authToken,
                            language,
                        )
                    }.getOrNull()
                }
            }

        // getCompleted below throws unless every deferred has finished, so this wait must come
        // first.
        deferredBlocks.values.awaitAll()

        // Null blocks are dropped, which is what makes the unchecked cast to non-null values hold.
        deferredBlocks
            .mapValues { it.value.getCompleted() }
            .filterValues { it != null } as Map<String, ContentBlock>
    }
}
