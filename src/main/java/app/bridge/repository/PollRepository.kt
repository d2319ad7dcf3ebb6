package app.bridge.repository

import bridge.BridgeDataSource
import app.bridge2.BridgeRegistry
import app.util.CoroutineDispatchers
import com.cysanix.bridge.core.domain.models.BridgePollType
import kotlinx.coroutines.withContext

/**
 * Loads polls for a page.
 */
class PollRepository(
    private val dataSource: BridgeDataSource,
    private val dispatchers: CoroutineDispatchers,
) {

    /**
     * @param pageId   the page identifier the polls belong to
     * @param pollType the poll type to fetch
     */
    suspend fun loadPolls(
        pageId: String,
        pollType: BridgePollType,
        limit: Int? = null,
        offset: Int? = null,
    ) = withContext(dispatchers.ioDispatcher) {
        // A token lookup that throws yields a null token rather than an exception; the polls are
        // still requested.
        val authToken = runCatching { BridgeRegistry.getAuthToken() }.getOrNull()
        // Null limit and offset are passed through unchanged.
        dataSource.getPolls(
            pageId,
            authToken,
            null,
            null,
            pollType,
            limit,
            offset,
        )
    }
}
