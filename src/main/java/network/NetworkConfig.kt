package network

import app.http.JsonConverters
import okhttp3.OkHttpClient
import retrofit2.Converter

/**
 * The shared OkHttp client and JSON converter factory that every Retrofit service is built with.
 * Callers that need extra interceptors derive a client with `newBuilder()`, so the connection pool
 * and dispatcher stay shared.
 */
object NetworkConfig {
    /** Built on first use and then shared by every service. */
    val httpClient: OkHttpClient by lazy { OkHttpClient() }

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
