package app.bridge.repository

import app.bridge2.BridgeRegistry
import app.brivavex.ElraTecConfig
import app.util.CoroutineDispatchers
import bridge.BridgeDataSource
import com.cysanix.bridge.core.domain.models.Article
import com.cysanix.rugby.premiership.R
import kotlinx.coroutines.withContext

/** The use case's name for the feed loader. */
typealias LoadFeedArticlesUseCase = FeedRepository

/**
 * Loads the articles of one CMS feed (a category of the club's articles, see FeedKeys) for the
 * news feed, finals and videos screens, a page at a time.
 */
class FeedRepository(
    private val dataSource: BridgeDataSource,
    private val dispatchers: CoroutineDispatchers,
) {

    suspend fun loadArticles(feedId: String, page: Int, pageSize: Int): List<Article> = withContext(dispatchers.ioDispatcher) {
        // A token lookup that throws gives no token; public articles are still returned.
        val authToken = runCatching { BridgeRegistry.getAuthToken() }.getOrNull()
        val clientId = ElraTecConfig.getAppContext().getString(R.string.bridge_client_id)
        dataSource.getCmsArticles(clientId, null, null, null, feedId, null, null, null, authToken, page * pageSize, pageSize, null)
    }

    /** The first page of [feedKey]. */
    suspend fun execute(feedKey: String): List<Article> = loadArticles(feedKey, 0, PAGE_SIZE)

    suspend fun load(key: String): List<Article> = execute(key)

    private companion object {
        const val PAGE_SIZE = 25
    }
}
