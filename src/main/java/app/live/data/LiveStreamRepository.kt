/*
 * Fetches live fixtures for the configured category and partner, then marks each stream live or
 * not using its first media entry's is-live link, checked one stream after another. Results flow
 * as Resource values: loading first, then success or error.
 */
package app.live.data

import app.live.domain.LiveStreamSource
import app.resource.Resource
import app.util.CoroutineDispatchers
import com.cysanix.video2.stream.core.data.models.ApiLiveStream
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.onStart
import kotlinx.coroutines.withContext

class LiveStreamRepository(
    private val liveService: LiveStreamApi,
    private val fixturesCategory: String,
    private val partnerId: String,
    private val dispatchers: CoroutineDispatchers,
) : LiveStreamSource {

    override fun streamFixtures(limit: Int): Flow<Resource<List<ApiLiveStream>?>> =
        flow<Resource<List<ApiLiveStream>?>> {
            val result = withContext(dispatchers.ioDispatcher) {
                val fixtures = liveService.getLiveFixtures(fixturesCategory, partnerId, limit)
                // Streams are mutated in place; a missing or empty link means not live, with no
                // request made.
                fixtures.fixtures.map { stream: ApiLiveStream ->
                    val liveUrl = stream.mediaData?.firstOrNull()?.isLiveUrl
                    stream.isLive =
                        if (liveUrl.isNullOrEmpty()) false else checkLive(liveUrl)
                    stream
                }
            }
            emit(Resource.success(result))
        }.onStart { emit(Resource.loading(null)) }
            .catch { e -> emit(Resource.error<List<ApiLiveStream>?>(null, e)) }

    private suspend fun checkLive(url: String): Boolean =
        withContext(dispatchers.ioDispatcher) {
            liveService.checkIsLive(url).isLive ?: false
        }
}
