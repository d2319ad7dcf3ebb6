package usecases

import app.util.CoroutineDispatchers
import bridge.BridgeDataSource
import com.cysanix.bridge.core.domain.models.Article
import com.cysanix.bridge.core.domain.models.LinkedIdsParam
import kotlinx.coroutines.withContext

/** Loads CMS articles by the outside ids (match, teams) they are linked to. */
class ArticlesRepository(
    private val bridgeDataSource: BridgeDataSource,
    private val dispatchers: CoroutineDispatchers,
) {
    /** The first page of the articles of [clientId] linked as [linkedIds] says. */
    suspend fun loadArticlesByLinkedIds(clientId: String, linkedIds: LinkedIdsParam): List<Article> =
        withContext(dispatchers.ioDispatcher) {
            bridgeDataSource.getCmsArticles(
                clientId, null, null, null, null, null, null, linkedIds.toQueryValue(), null, 0, PAGE_SIZE, null
            )
        }

    private companion object {
        const val PAGE_SIZE = 20
    }
}
