package com.cysanix.network.core

import android.app.Application
import network.NetworkConfig
import okhttp3.OkHttpClient
import okhttp3.logging.HttpLoggingInterceptor
import retrofit2.Retrofit
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory
import retrofit2.converter.gson.GsonConverterFactory

/**
 * The network layer of the video SDKs: builds their Retrofit services (Gson models, RxJava 2
 * calls) on the app's shared HTTP client, one service per base URL and type.
 */
object ICNetwork {
    private var client: OkHttpClient = NetworkConfig.httpClient()
    private val services = mutableMapOf<Pair<String, Class<*>>, Any>()

    /**
     * Sets up the services for [app]'s SDKs, dropping those built before; with [debug] set,
     * request and response bodies are logged.
     */
    fun init(@Suppress("UNUSED_PARAMETER") app: Application, debug: Boolean) {
        client = if (debug) {
            NetworkConfig.httpClient().newBuilder()
                .addInterceptor(HttpLoggingInterceptor().setLevel(HttpLoggingInterceptor.Level.BODY))
                .build()
        } else {
            NetworkConfig.httpClient()
        }
        synchronized(services) { services.clear() }
    }

    /** The service of type [type] on [baseUrl] (a trailing "/" is added when missing). */
    fun <T> getService(baseUrl: String, type: Class<T>): T {
        val url = if (baseUrl.endsWith("/")) baseUrl else "$baseUrl/"
        synchronized(services) {
            @Suppress("UNCHECKED_CAST")
            return services.getOrPut(url to type) {
                Retrofit.Builder()
                    .baseUrl(url)
                    .client(client)
                    .addConverterFactory(GsonConverterFactory.create())
                    .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                    .build()
                    .create(type) as Any
            } as T
        }
    }
}
