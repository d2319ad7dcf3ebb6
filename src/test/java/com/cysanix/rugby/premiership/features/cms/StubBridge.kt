/*
 * Builds a BridgeRepository as the app does: every CMS service comes from one Retrofit instance
 * over NetworkConfig's shared OkHttp client, with every dispatcher Unconfined. Under a
 * StubServerRule that client reaches the stub server, so calling tests get canned CMS data. Both
 * event senders use NoEvents, which throws, so any analytics upload fails the calling test.
 */
package com.cysanix.rugby.premiership.features.cms

import analytics.upload.BatchEventSender
import analytics.upload.SingleEventSender
import app.bridge2.BridgeRegistry
import app.fonts.FontHelper
import app.fonts.FontService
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
import retrofit2.Retrofit

/** The CMS repository as the app builds it, over the shared client (which a StubServerRule points at the stub server). */
internal fun stubBridgeRepository(): BridgeRepository {
    val dispatchers = CoroutineDispatchers(Dispatchers.Unconfined, Dispatchers.Unconfined, Dispatchers.Unconfined, Dispatchers.Unconfined)
    // The base URL's host is not contacted directly: requests go through the shared client that
    // the rule points at the stub server.
    val retrofit = Retrofit.Builder().baseUrl("https://article-cms-api.sports-platform.example/")
        .client(NetworkConfig.okHttpClient()).addConverterFactory(BridgeRegistry.buildConverterFactory(null)).build()
    return BridgeRepository(
        dispatchers, retrofit.create(BridgeCmsService::class.java), retrofit.create(BridgeCampaignService::class.java),
        retrofit.create(BridgePollService::class.java), retrofit.create(BridgeFormService::class.java),
        retrofit.create(BridgeSelriTiaService::class.java),
        SingleEventSender(NoEvents, dispatchers), BatchEventSender(NoEvents, dispatchers),
        FontHelper(dispatchers, retrofit.create(FontService::class.java), File("target")),
    )
}

/**
 * Any event send throws, making an unexpected analytics upload fail the test.
 */
private object NoEvents : app.events2.EventSender {
    override suspend fun sendEvents(
        deviceId: String?, userId: String?, events: MutableList<com.cysanix.analytics.core.domain.models.Event>?,
    ): Unit = error("no events in this test")
}
