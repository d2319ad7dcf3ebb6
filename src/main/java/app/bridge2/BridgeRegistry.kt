/*
 * Sets up the bridge layer's network services and data repository from one process-wide object.
 * initialize stores the token supplier, dispatchers, staging flag and a JSON converter, and picks
 * a staging or production base URL for each of five backends. Each Retrofit service and the
 * repository are built lazily on first access from those stored values, so initialize must run
 * before repository is read. Once built, they stay fixed for the life of the process, even if
 * initialize is called again. getAuthToken runs the stored supplier on the IO dispatcher and adds
 * the bearer prefix to its result.
 */
package app.bridge2

import analytics.upload.BatchEventSender
import analytics.upload.SingleEventSender
import app.client.ApiClient
import app.fonts.FontManager
import app.http.BearerTokens
import app.http.JsonConverters
import app.util.CoroutineDispatchers
import com.cysanix.bridge.core.data.BridgeCampaignService
import com.cysanix.bridge.core.data.BridgeCmsService
import com.cysanix.bridge.core.data.BridgeFormService
import com.cysanix.bridge.core.data.BridgeSelriTiaService
import com.cysanix.bridge.core.data.BridgePollService
import com.cysanix.bridge.core.data.BridgeRepository
import content.ContentBlockModule
import bridge.BridgeDataSource
import errors.NotInitialisedException
import zo.JsonDefaults
import kotlinx.coroutines.withContext
import kotlinx.serialization.json.Json
import kotlinx.serialization.modules.SerializersModule
import logging.Logger
import network.NetworkConfig
import okhttp3.Interceptor
import okhttp3.OkHttpClient
import retrofit2.Converter
import retrofit2.Retrofit
import kotlinx.serialization.modules.plus
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory
import java.io.File

object BridgeRegistry {
    /**
     * All five base URLs are set together in initialize and read only when the matching lazy
     * service is first built.
     */
    private lateinit var cmsBaseUrl: String
    private lateinit var campaignBaseUrl: String
    private lateinit var pollBaseUrl: String
    private lateinit var formBaseUrl: String
    private lateinit var selriTiaBaseUrl: String
    private lateinit var converterFactory: Converter.Factory
    /**
     * Stays false until initialize sets it; getIsStaging reports this value.
     */
    private var isStaging = false
    lateinit var filesDir: File
    /**
     * Supplies the raw token, possibly null; it is called afresh on every getAuthToken call rather
     * than cached.
     */
    private lateinit var authTokenHandler: suspend () -> String?

    fun buildJson(extraSerializersModule: SerializersModule?): Json {
        // Starts from the settings of JsonDefaults.json and replaces only the serializers module.
        // That module is the content block module, merged with the extra module when one is given.
        return Json(from = JsonDefaults.json) {
            if (extraSerializersModule != null) {
                serializersModule =
                    ContentBlockModule.getModule().plus(
                        extraSerializersModule,
                    )
            } else {
                serializersModule = ContentBlockModule.getModule()
            }
        }
    }

    /**
     * Public so other code can build a Retrofit converter with the same JSON rules as the services
     * here.
     */
    fun buildConverterFactory(
        extraSerializersModule: SerializersModule?,
    ): Converter.Factory {
        return JsonConverters.createConverter(buildJson(extraSerializersModule))
    }

    // The coroutine dispatchers used by this module
    lateinit var coroutineDispatchers: CoroutineDispatchers
        private set

    /**
     * campaignBaseUrl stands for initialize having run, because initialize sets all URL fields
     * together. If the check throws, Kotlin's lazy caches nothing, so a later access after
     * initialize succeeds.
     */
    val repository: BridgeDataSource by lazy {
        if (!::campaignBaseUrl.isInitialized) {
            Logger.e("ICBridge has not been initialised. Have you called ICBridge.init()?")
            throw NotInitialisedException()
        }

        // Both senders share the analytics data source and this module's dispatchers.
        val singleEventSender =
            SingleEventSender(ApiClient.analyticsDataSource, coroutineDispatchers)
        val batchEventSender =
            BatchEventSender(ApiClient.analyticsDataSource, coroutineDispatchers)

        // Get the font helper from the FontManager
        val fontHelper = FontManager.INSTANCE.fontHelper

        // Reading each service here triggers its own lazy build, which needs the URLs and
        // converterFactory set in initialize.
        BridgeRepository(
            coroutineDispatchers,
            cmsService,
            campaignService,
            pollService,
            formService,
            selriTiaService,
            singleEventSender,
            batchEventSender,
            fontHelper,
        )
    }

    // Uses the shared client as is, or a copy of it with the given interceptors added
    private fun buildOkHttpClient(interceptors: List<Interceptor> = emptyList()): OkHttpClient {
        // With no interceptors the client from NetworkConfig is returned unchanged. Otherwise a
        // builder derived from it gets the interceptors in list order.
        return if (interceptors.isNotEmpty()) {
            val builder = NetworkConfig.okHttpClient().newBuilder()
            for (interceptor in interceptors) {
                builder.addInterceptor(interceptor)
            }
            builder.build()
        } else {
            NetworkConfig.okHttpClient()
        }
    }

    /**
     * Each service uses its own base URL, the shared converterFactory and the RxJava 2 call
     * adapter, so service methods can return RxJava 2 types.
     */
    private val cmsService by lazy {
        Retrofit.Builder()
            .baseUrl(cmsBaseUrl)
            .client(buildOkHttpClient())
            .addConverterFactory(converterFactory)
            .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
            .build()
            .create(BridgeCmsService::class.java)
    }

    private val campaignService by lazy {
        Retrofit.Builder()
            .baseUrl(campaignBaseUrl)
            .client(buildOkHttpClient())
            .addConverterFactory(converterFactory)
            .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
            .build()
            .create(BridgeCampaignService::class.java)
    }

    private val pollService by lazy {
        Retrofit.Builder()
            .baseUrl(pollBaseUrl)
            .client(buildOkHttpClient())
            .addConverterFactory(converterFactory)
            .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
            .build()
            .create(BridgePollService::class.java)
    }

    private val formService by lazy {
        // Calling addConverterFactory before client here gives the same Retrofit setup as the
        // other services.
        Retrofit.Builder()
            .baseUrl(formBaseUrl)
            .addConverterFactory(converterFactory)
            .client(buildOkHttpClient())
            .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
            .build()
            .create(BridgeFormService::class.java)
    }

    private val selriTiaService by lazy {
        Retrofit.Builder()
            .baseUrl(selriTiaBaseUrl)
            .client(buildOkHttpClient())
            .addConverterFactory(converterFactory)
            .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
            .build()
            .create(BridgeSelriTiaService::class.java)
    }

    suspend fun getAuthToken(): String? {
        // The supplier runs on the IO dispatcher, since it may block. Its result, even null, is
        // passed to withBearerPrefix.
        return withContext(coroutineDispatchers.ioDispatcher) {
            authTokenHandler().let { BearerTokens.withBearerPrefix(it) }
        }
    }

    fun getIsStaging(): Boolean {
        return isStaging
    }

    /**
     * Must be called before repository or any service is first read; later calls update the fields
     * but not instances already built.
     */
    fun initialize(
        filesDir: File,
        authTokenHandler: suspend () -> String?,
        coroutineDispatchers: CoroutineDispatchers,
        isStaging: Boolean,
        extraSerializersModule: SerializersModule?,
    ) {
        this.filesDir = filesDir
        this.authTokenHandler = authTokenHandler
        this.coroutineDispatchers = coroutineDispatchers
        // Built from the extra module given here, so every service built later shares one
        // converter.
        this.converterFactory = buildConverterFactory(extraSerializersModule)
        this.isStaging = isStaging

        // Retrofit requires base URLs to end in a slash, and each pair here does. Only the staging
        // flag chooses between them.
        this.cmsBaseUrl =
            if (isStaging) "https://stage-article-cms-api.sports-platform.example/" else "https://article-cms-api.sports-platform.example/"
        this.campaignBaseUrl =
            if (isStaging) "https://stage-promoblocks-cms-api.sports-platform.example/" else "https://promoblocks-cms-api.sports-platform.example/"
        this.pollBaseUrl =
            if (isStaging) "https://polls-stage.fan-polls.example/" else "https://polls.fan-polls.example/"
        this.formBaseUrl =
            if (isStaging) "https://feeds.sports-platform.example/provider/forms-management-system-stage/" else "https://feeds.sports-platform.example/provider/forms-management-system/"
        this.selriTiaBaseUrl =
            if (isStaging) "https://feeds.sports-platform.example/provider/live-blog-management-system-stage/" else "https://feeds.sports-platform.example/provider/live-blog-management-system/"
    }
}
