package network

import app.http.JsonConverters
import okhttp3.HttpUrl.Companion.toHttpUrl
import okhttp3.Interceptor
import okhttp3.OkHttpClient
import retrofit2.Converter

/**
 * The shared OkHttp client and JSON converter factory that every Retrofit service is built with.
 * Callers that need extra interceptors derive a client with `newBuilder()`, so the connection pool
 * and dispatcher stay shared.
 */
object NetworkConfig {
    /**
     * The one setting that points every backend call at a local stub server (see stubs/): the JVM
     * system property `stub.server`, e.g. `http://127.0.0.1:8089`. Unset means the real hosts.
     */
    const val STUB_SERVER_PROPERTY = "stub.server"

    /**
     * Built on first use and then shared by every service. While [STUB_SERVER_PROPERTY] is set
     * (read on each call, so a test may set it after the client was built), each request goes to
     * `<stub.server>/<original host><original path>?<original query>`.
     */
    val httpClient: OkHttpClient by lazy { OkHttpClient.Builder().addInterceptor(stubRewrite).build() }

    /** Rewrites each request's URL onto the stub server, keeping the original host as the first path segment. */
    private val stubRewrite = Interceptor { chain ->
        val stub = System.getProperty(STUB_SERVER_PROPERTY)?.trim()?.trimEnd('/')
        val original = chain.request().url
        val base = if (stub.isNullOrEmpty()) null else stub.toHttpUrl()
        if (base == null || (original.host == base.host && original.port == base.port)) {
            chain.proceed(chain.request())
        } else {
            val url = base.newBuilder()
                .scheme("http")
                .addPathSegment(original.host)
                .addEncodedPathSegments(original.encodedPath.removePrefix("/"))
                .encodedQuery(original.encodedQuery)
                .build()
            chain.proceed(chain.request().newBuilder().url(url).build())
        }
    }

    /** Same client as [httpClient], under the name some services read. */
    val okHttpClient: OkHttpClient
        get() = httpClient

    /** The kotlinx-serialization converter of the shared default Json. */
    val converterFactory: Converter.Factory
        get() = JsonConverters.getConverter()

    /** Same factory as [converterFactory], under the name some services read. */
    val retrofitFactory: Converter.Factory
        get() = converterFactory

    fun httpClient(): OkHttpClient = httpClient

    fun okHttpClient(): OkHttpClient = httpClient

    fun converterFactory(): Converter.Factory = converterFactory
}
