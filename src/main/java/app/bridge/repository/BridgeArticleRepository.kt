package app.bridge.repository

import app.bridge2.BridgeRegistry
import app.util.CoroutineDispatchers
import bridge.BridgeDataSource
import com.cysanix.bridge.core.domain.models.Article
import kotlinx.coroutines.withContext

/** The use case's name for the article loader: the screens load one CMS article by id with it. */
typealias LoadBridgeArticleByIdUseCase = BridgeArticleRepository

/**
 * Loads one CMS article by id for the native article screen and the home feed.
 */
class BridgeArticleRepository(
    private val dataSource: BridgeDataSource,
    private val dispatchers: CoroutineDispatchers,
) {

    /** Fetches [articleId] of [clientId], with the user's token when there is one. */
    suspend fun getArticle(articleId: String, clientId: String): Article = withContext(dispatchers.ioDispatcher) {
        // A token lookup that throws gives no token; the article is still requested.
        val authToken = runCatching { BridgeRegistry.getAuthToken() }.getOrNull()
        dataSource.getCmsArticle(clientId, articleId, authToken, null, false, true)
    }

    suspend operator fun invoke(articleId: String, clientId: String): Article = getArticle(articleId, clientId)
}
