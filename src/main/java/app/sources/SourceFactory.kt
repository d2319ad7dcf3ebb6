/*
 * init stores the application context. The first call to liveStreamSource or sessionSource then
 * runs that source's lazy initializer. The initializer builds a Retrofit for a base URL read from
 * string resources, creates the API interface from it, and passes that to the repository with
 * further settings read from resources and a new CoroutineDispatchers.
 */
package app.sources

import android.content.Context
import app.live.data.LiveStreamApi
import app.live.data.LiveStreamRepository
import app.live.data.SessionRepository
import app.live.data.SessionService
import app.live.domain.LiveStreamSource
import app.live.domain.SessionSource
import com.cysanix.rugby.premiership.R
import app.util.CoroutineDispatchers
import network.NetworkConfig
import retrofit2.Retrofit

/**
 * Builds the live stream and stream session sources from the app's settings; init must run (at
 * application start) before either is asked for. Each source is built once and then shared.
 */
object SourceFactory {
    /**
     * Reading this before init throws UninitializedPropertyAccessException.
     */
    private lateinit var context: Context

    fun init(context: Context) {
        // Keeping the application context, not the caller's, stops this singleton from holding on
        // to an activity.
        this.context = context.applicationContext
    }

    /**
     * Kotlin's default lazy is synchronized, so concurrent first calls build one repository.
     */
    private val liveStreams: LiveStreamSource by lazy {
        LiveStreamRepository(
            retrofit(R.string.live_stream_base_url).create(LiveStreamApi::class.java),
            context.getString(R.string.live_stream_fixtures_category),
            context.getString(R.string.stream_partner_id),
            CoroutineDispatchers(),
        )
    }

    private val sessions: SessionSource by lazy {
        SessionRepository(
            retrofit(R.string.stream_session_base_url).create(SessionService::class.java),
            context.getString(R.string.elratec_client_id),
            CoroutineDispatchers(),
        )
    }

    fun liveStreamSource(): LiveStreamSource = liveStreams

    fun sessionSource(): SessionSource = sessions

    /**
     * Each call builds a separate Retrofit, one per base URL.
     */
    private fun retrofit(baseUrlRes: Int): Retrofit =
        Retrofit.Builder()
            .baseUrl(context.getString(baseUrlRes))
            .client(NetworkConfig.httpClient())
            .addConverterFactory(NetworkConfig.converterFactory())
            .build()
}
