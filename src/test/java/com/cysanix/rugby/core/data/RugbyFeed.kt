package com.cysanix.rugby.core.data

import app.config2.AppConfig
import app.config2.DataProvider
import app.util.CoroutineDispatchers
import com.cysanix.rugby.core.data.clients.RugbyApiService
import kotlinx.coroutines.Dispatchers
import network.NetworkConfig
import okhttp3.OkHttpClient
import okhttp3.Protocol
import okhttp3.Request
import okhttp3.Response
import okhttp3.ResponseBody.Companion.toResponseBody
import retrofit2.Retrofit

/** A RugbyRepository whose service is answered in process: [answer] gives the status code and body. */
object RugbyFeed {
    val unconfined = CoroutineDispatchers(Dispatchers.Unconfined, Dispatchers.Unconfined, Dispatchers.Unconfined, Dispatchers.Unconfined)

    /** View models post on the main thread, as in the app. */
    val app = CoroutineDispatchers(Dispatchers.Unconfined, Dispatchers.Main, Dispatchers.Unconfined, Dispatchers.Unconfined)

    fun repository(answer: (Request) -> Pair<Int, String>): RugbyRepository {
        // The default provider of every call comes from AppConfig, which the app configures at start.
        AppConfig.INSTANCE.init("android", "realm-1", "key-1", false, "https://feeds.example/", DataProvider.RugbyVizProvider.INSTANCE)
        val client = OkHttpClient.Builder().addInterceptor { chain ->
            val (code, body) = answer(chain.request())
            Response.Builder().request(chain.request()).protocol(Protocol.HTTP_1_1).code(code).message("x")
                .body(body.toResponseBody(null)).build()
        }.build()
        val service = Retrofit.Builder().baseUrl("https://feeds.example/").client(client)
            .addConverterFactory(NetworkConfig.converterFactory).build().create(RugbyApiService::class.java)
        return RugbyRepository(unconfined, service)
    }
}
