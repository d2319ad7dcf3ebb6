/*
 * Shared helpers for the prtv tests. answering builds an OkHttp client from the app's
 * NetworkConfig client, adding an interceptor that either answers a request itself or lets it
 * through. bridge wires a BridgeRepository over such a client the way the app builds it, with
 * event senders that fail if used. awaitTerminal polls a resource until it finishes. unconfined
 * puts Dispatchers.Unconfined in every dispatcher slot, so work runs on the calling thread.
 */
package com.cysanix.rugby.premiership.features.prtv

import analytics.upload.BatchEventSender
import analytics.upload.SingleEventSender
import app.bridge2.BridgeRegistry
import app.fonts.FontHelper
import app.fonts.FontService
import app.resource.Resource
import app.util.CoroutineDispatchers
import com.cysanix.bridge.core.data.BridgeCampaignService
import com.cysanix.bridge.core.data.BridgeCmsService
import com.cysanix.bridge.core.data.BridgeFormService
import com.cysanix.bridge.core.data.BridgePollService
import com.cysanix.bridge.core.data.BridgeRepository
import com.cysanix.bridge.core.data.BridgeSelriTiaService
import java.io.File
import kotlinx.coroutines.Dispatchers
import network.NetworkConfig
import okhttp3.HttpUrl
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.Protocol
import okhttp3.Response
import okhttp3.ResponseBody.Companion.toResponseBody
import retrofit2.Retrofit

/**
 * Internal, so every test file in this module shares the one dispatcher set.
 */
internal val unconfined = CoroutineDispatchers(Dispatchers.Unconfined, Dispatchers.Unconfined, Dispatchers.Unconfined, Dispatchers.Unconfined)

/** Answers a request with (code, JSON) from [answer], or passes it on (to the stub server) when that gives null. */
internal fun answering(answer: (HttpUrl) -> Pair<Int, String>?) = NetworkConfig.httpClient().newBuilder().addInterceptor { chain ->
    val reply = answer(chain.request().url) ?: return@addInterceptor chain.proceed(chain.request())
    // The built reply uses HTTP/1.1, the given code, a fixed message and the JSON text as an
    // application/json body.
    Response.Builder().request(chain.request()).protocol(Protocol.HTTP_1_1).code(reply.first).message("M")
        .body(reply.second.toResponseBody("application/json".toMediaType())).build()
}.build()

/** The CMS repository as the app builds it, over a client that [answer] may answer first. */
internal fun bridge(answer: (HttpUrl) -> Pair<Int, String>? = { null }): BridgeRepository {
    // With the default answer { null }, every request passes through unchanged.
    val retrofit = Retrofit.Builder().baseUrl("https://article-cms-api.sports-platform.example/")
        .client(answering(answer)).addConverterFactory(BridgeRegistry.buildConverterFactory(null)).build()
    return BridgeRepository(
        unconfined, retrofit.create(BridgeCmsService::class.java), retrofit.create(BridgeCampaignService::class.java),
        retrofit.create(BridgePollService::class.java), retrofit.create(BridgeFormService::class.java),
        retrofit.create(BridgeSelriTiaService::class.java),
        SingleEventSender(NoEvents, unconfined), BatchEventSender(NoEvents, unconfined),
        FontHelper(unconfined, retrofit.create(FontService::class.java), File("target")),
    )
}

/**
 * Fails the test if the repository sends any analytics event.
 */
private object NoEvents : app.events2.EventSender {
    override suspend fun sendEvents(
        deviceId: String?, userId: String?, events: MutableList<com.cysanix.analytics.core.domain.models.Event>?,
    ): Unit = error("no events in this test")
}

/** Waits (up to 5 s) until [read] gives a finished resource, and returns it. */
internal fun <T> awaitTerminal(read: () -> Resource<T>?): Resource<T> {
    repeat(500) {
        org.robolectric.Shadows.shadowOf(android.os.Looper.getMainLooper()).idle()
        val r = read()
        // isTerminal is a Kotlin extension, reached here through its generated
        // ResourceExtensionsKt class.
        if (r != null && app.resource.ResourceExtensionsKt.isTerminal(r)) return r
        Thread.sleep(10)
    }
    error("no result in time: ${read()}")
}
