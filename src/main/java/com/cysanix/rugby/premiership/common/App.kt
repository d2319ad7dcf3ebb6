package com.cysanix.rugby.premiership.common

import app.bridge2.BridgeRegistry
import app.ccb.CountdownTimerCCB
import com.cysanix.bridge.core.data.models.BridgeApiContentBlock
import kotlinx.serialization.modules.SerializersModule
import kotlinx.serialization.modules.polymorphic
import kotlinx.serialization.modules.subclass
import app.brivavex.ElraTecConfig
import app.credentials.ProviderRegistry
import app.di.BaseApplication
import app.util.CoroutineDispatchers
import com.cysanix.fs2.auth.ElratecAuthProvider
import com.cysanix.rugby.premiership.R
import app.notifications.NotificationTagsConfig
import app.notifications.NotificationTagsCredentials
import com.cysanix.notification.tags.core.NotificationTagsModule
import profile.ProfileModule
import app.cookies.WebAuthConfig
import auth2.AuthConfig
import app.client.AnalyticsCredentials
import app.client.ApiClient
import app.bootstrap.AppBootstrap
import betting.BettingSdk
import betting.Bookmaker
import app.flow.Ticketing
import androidx.work.Configuration
import androidx.work.WorkManager
import app.sites.Site
import app.fonts.FontManager
import util.DeviceIdentifier
import app.tracker.TrackerHolder
import com.cysanix.tracker2.models.TrackerConfig
import app.sources.SourceFactory
import app.config2.AppConfig as RugbyFeedConfig
import app.di.RemoteConfigFetcher
import com.cysanix.rugby.premiership.features.main.MainActivity
import streamplayer.StreamPlayerLauncher
import com.google.firebase.FirebaseApp
import elratec.ElratecSdk
import app.config.AppConfig
import app.elvinix.ElraTecApp
import app.auth.config.SocialAuth
import app.poll.BridgeUICompose
import app.tracking3.Tracker

/**
 * The application. BaseApplication.onCreate builds the DI graph, which hands in [dispatchers]; the
 * modules that the graph's providers read (the auth registry, the screen tracker, the analytics upload, fonts, the stream sources,
 * the match feed, the CMS registry, the profile modules, the odds, ticketing and the notification tags) are started here, before
 * any screen asks for them.
 */
class App : BaseApplication() {
    lateinit var dispatchers: CoroutineDispatchers

    override fun onCreate() {
        super.onCreate()
        // Firebase's init provider is not merged here; its options are the google_app_id etc. resources.
        FirebaseApp.initializeApp(this)
        RemoteConfigFetcher.INSTANCE.fetchRemoteConfig()
        // Mask 8|16|32|64: the device language and the registration fields' current values.
        ElratecSdk.INSTANCE.initialize(this)
        AppConfig.INSTANCE.init(this)
        ElraTecApp.INSTANCE.init(this)
        // Ticketing signs out through the ElraTec provider; the app offers no social networks.
        SocialAuth.INSTANCE.init(this, mapOf(Site.ELRATEC to emptyList()), null, null)
        BridgeUICompose.INSTANCE.configure(false, null, getString(R.string.app_name), null)
        ElraTecConfig.initializeWithDefaults(ElraTecConfig.instance, this, false, true, null, null, null, null, 120, null)
        ProviderRegistry.instance.init(this, dispatchers)
        val authProvider = ElratecAuthProvider.create(this, getString(R.string.elratec_client_id), dispatchers)
        ProviderRegistry.instance.setDefaultProvider(authProvider)
        val tokenHandler: suspend () -> String? = { authProvider.getAuthOrAnonToken() }
        val packageInfo = packageManager.getPackageInfo(packageName, 0)
        val deviceId = DeviceIdentifier.deviceId(filesDir)
        TrackerHolder.INSTANCE.initialize(dispatchers,
            TrackerConfig(packageInfo.versionName ?: "", packageInfo.versionCode, packageName, "release", deviceId))
        // Sends what the screens put on the tracking bus.
        Tracker(authTokenHandler = { authProvider.getAuthOrAnonToken()?.removePrefix("Bearer ") ?: "" }, dispatchers = dispatchers, applicationContext = this, debug = false)
        ApiClient.configure(getString(R.string.bridge_client_id), deviceId, packageInfo.versionName ?: "",
            dispatchers, false, credentials = AnalyticsCredentials(getString(R.string.analytics_api_key), getString(R.string.analytics_realm), getString(R.string.analytics_app)),
            authTokenHandler = tokenHandler)
        FontManager.INSTANCE.init(dispatchers, filesDir)
        SourceFactory.init(this)
        // Mask 1|16|32: the feed's default app id, production host and data provider.
        RugbyFeedConfig.`configure$default`(RugbyFeedConfig.INSTANCE, null, getString(R.string.rugby_feed_client_id), getString(R.string.rugby_feed_api_key), false, null, null, 49, null)
        BridgeRegistry.initialize(filesDir, tokenHandler, dispatchers, false, SerializersModule { polymorphic(BridgeApiContentBlock::class) { subclass(CountdownTimerCCB::class) } })
        @Suppress("UNCHECKED_CAST")
        ProfileModule.INSTANCE.configure(getString(R.string.elratec_client_id), tokenHandler as (Any?) -> Any?, dispatchers, false)
        // The web sign-up page that registration (the sign-in form's "Create account") shows, and its code's exchange for tokens.
        AuthConfig.instance.configure(getString(R.string.elratec_client_id), getString(R.string.auth_web_redirect_uri), dispatchers, getString(R.string.auth_core_auth_url))
        // Mask 4: the default builder of the page's URL and of the code read from its redirect.
        WebAuthConfig.initDefault(WebAuthConfig.INSTANCE, getString(R.string.auth_web_authorize_url), dispatchers, null, 4, null)
        // Mask 4|8: sign-in and favourite team on by default.
        AppBootstrap.`initialize$default`(AppBootstrap.INSTANCE, this, ElraTecConfig.instance.authRepository, false, false, 12, null)
        BettingSdk.INSTANCE.init(this, Bookmaker.BET_UK, false)
        StreamPlayerLauncher.instance.configure(StreamPlayerLauncher.Config(getString(R.string.stream_partner_id),
            getString(R.string.stream_player_ui_config), MainActivity::class.java, getString(R.string.stream_player_server_url), null))
        // The libraries' manifest initializers are not merged here, so the app starts WorkManager itself before ticketing schedules its work.
        if (!WorkManager.isInitialized()) WorkManager.initialize(this, Configuration.Builder().build())
        Ticketing.init(this, deviceId, getString(R.string.tickets_buy_url), getString(R.string.tickets_phone_number), provider = Site.ELRATEC,
            supportMemberships = true, supportSeasonTickets = true, alwaysShowSeasonTicketBarcode = true)
        NotificationTagsModule.init(
            NotificationTagsConfig(this, false, getString(R.string.notification_tags_base_url), getString(R.string.bridge_client_id),
                NotificationTagsCredentials(getString(R.string.notification_tags_api_key), getString(R.string.notification_tags_realm), getString(R.string.notification_tags_app)),
                tokenHandler as (Any?) -> Any?)
        )
    }
}
