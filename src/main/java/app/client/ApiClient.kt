/*
 * Process-wide holder for the analytics upload client and the identifiers sent with it. configure
 * must run first: it stores the IDs and token supplier, builds an OkHttp client with an API key
 * interceptor, creates a Retrofit EventApi on it and wraps that in an EventUploader. Before
 * configure, reading any lateinit property or calling fetchAuthToken throws
 * UninitializedPropertyAccessException. A second configure call replaces all of this state.
 */
package app.client

import app.events.upload.EventApi
import app.events.upload.EventUploader
import app.events2.EventSender
import network.NetworkConfig
import app.http.BearerTokens
import app.util.CoroutineDispatchers
import kotlinx.coroutines.withContext
import retrofit2.Retrofit
import okhttp3.Interceptor
import okhttp3.OkHttpClient
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory

object ApiClient {
    /**
     * Only configure can assign this; callers read it after setup.
     */
    lateinit var analyticsDataSource: EventSender
        private set

    /**
     * Supplies the raw access token without a prefix; null means no token is available.
     */
    private lateinit var authTokenHandler: suspend () -> String?

    private lateinit var coroutineDispatchers: CoroutineDispatchers

    lateinit var deviceId: String
    lateinit var clientId: String
    lateinit var appVersion: String

    /**
     * An explicit baseUrl wins over isStaging, which only picks the default.
     */
    fun configure(
        clientId: String,
        deviceId: String,
        appVersion: String,
        coroutineDispatchers: CoroutineDispatchers,
        isStaging: Boolean,
        baseUrl: String = if (isStaging) "https://ctr-stage.service.example" else "https://ctr.service.example",
        credentials: AnalyticsCredentials,
        authTokenHandler: suspend () -> String?
    ) {
        this.clientId = clientId
        this.deviceId = deviceId
        this.appVersion = appVersion
        this.authTokenHandler = authTokenHandler
        this.coroutineDispatchers = coroutineDispatchers

        val interceptors: List<Interceptor> = listOf(ApiKeyInterceptor(credentials))

        // The shared client is only rebuilt when extra interceptors have to be added
        val okHttpClient: OkHttpClient = if (interceptors.isEmpty()) {
            NetworkConfig.httpClient()
        } else {
            // newBuilder copies the shared client's settings into a new client, leaving the shared
            // instance without the API key interceptor.
            val clientBuilder: OkHttpClient.Builder = NetworkConfig.httpClient().newBuilder()
            for (interceptor in interceptors) {
                clientBuilder.addInterceptor(interceptor)
            }
            clientBuilder.build()
        }

        val client = Retrofit.Builder()
            .baseUrl(baseUrl)
            .client(okHttpClient)
            .addConverterFactory(NetworkConfig.converterFactory())
            .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
            .build()

        // The uploader is rebuilt on each configure, so a reference to the old analyticsDataSource
        // keeps using the previous client.
        val eventApi = client.create(EventApi::class.java)
        analyticsDataSource = EventUploader(
            eventApi,
            coroutineDispatchers
        )
    }

    /**
     * The token handler runs on the IO dispatcher. A null token stays null and is never passed to
     * BearerTokens.withBearerPrefix.
     */
    suspend fun fetchAuthToken() = withContext(coroutineDispatchers.ioDispatcher) {
        // The explicit ApiClient qualifier reads the stored handler rather than any local name; it
        // is awaited on the IO dispatcher.
        val userDataAccessToken = ApiClient.authTokenHandler.invoke()

        if (userDataAccessToken != null) BearerTokens.withBearerPrefix(userDataAccessToken) else null
    }
}
