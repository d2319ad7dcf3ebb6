package app.bridge.repository

import bridge.BridgeDataSource
import app.bridge2.BridgeRegistry
import app.util.CoroutineDispatchers
import kotlinx.coroutines.withContext

/**
 * Loads a promoted poll content block (PCB) for the detail page.
 */
class PollBlockRepository(
    private val dataSource: BridgeDataSource,
    private val dispatchers: CoroutineDispatchers,
) {

    /**
     * Fetches the promoted poll block for [pollId].
     */
    suspend fun loadPollBlock(pollId: String) = withContext(dispatchers.ioDispatcher) {
        // A throwing token lookup is turned into a null token, so the poll block is still
        // requested.
        val authToken = runCatching { BridgeRegistry.getAuthToken() }.getOrNull()
        dataSource.getPollBlock(
            pollId = pollId,
            authToken = authToken,
        )
    }
}
