package app.live.domain

import app.resource.Resource
import com.cysanix.video2.stream.core.data.models.ApiLiveStream
import kotlinx.coroutines.flow.Flow

/** Live stream fixtures, each with its live state checked. */
interface LiveStreamSource {
    /** Loading, then the first [limit] fixtures (or an error with null data). */
    fun streamFixtures(limit: Int): Flow<Resource<List<ApiLiveStream>?>>
}
