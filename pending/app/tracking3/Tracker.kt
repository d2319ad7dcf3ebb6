package app.tracking3

import android.content.Context
import app.auth.claimFromToken
import app.auth.isAnonymousToken
import app.auth.userIdFromToken
import app.tracker.TrackerHolder
import app.util.CoroutineDispatchers
import com.cysanix.tracker2.models.TrackerConfig
import com.cysanix.tracker2.models.TrackingEvent
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withContext
import oq.a_2
import app.network.d_2
import app.network.j_2
import app.network.k_2
import app.tracking2.h_2
import app.tracking2.i_2
import uq.c_2
import java.time.ZoneId
import java.time.format.DateTimeFormatter

/**
 * Sends each TrackingEvent type as a schema-tagged payload with an iglu URI. App, auth and
 * push-provider contexts are attached to the events.
 */
class Tracker constructor(
    private val config: TrackerConfig = TrackerHolder.config,
    private val authTokenHandler: suspend () -> String,
    private val dispatchers: CoroutineDispatchers,
    applicationContext: Context,
    debug: Boolean,
    trackingUrl: String = if (debug) "https://spm.tracking.example" else "https://logs.tracking.example",
    useBuffer: Boolean = true
) {
    private val scope = CoroutineScope(dispatchers.defaultDispatcher)

    private val tracker = a_2.a(
        applicationContext,
        "Android",
        d_2(trackingUrl),
        k_2(config.applicationId)
            .y(true)
            .c(true)
            .x(true)
            .b(true)
            .w(true)
            .v(true),
        j_2()
            .j(config.deviceId)
    )

    init {
        // With useBuffer false, the tracker is paused as soon as it is built.
        if (!useBuffer) pause()
        setUpContexts()
    }

    private fun setUpContexts() {
        // Launched on the main dispatcher, so the constructor returns before these contexts are
        // registered.
        scope.launch(dispatchers.mainDispatcher) {
            tracker.b().c("appContext", c_2(listOf(buildAppContext())))
            tracker.b().c("authContext", c_2(AuthContextProvider()))
            tracker.b().c("pushNotificationProviderContext", c_2(PushProviderContextProvider()))
        }
    }

    private fun buildAppContext(): wq.b_2 = wq.b_2(
        "iglu:com.cysanix/app_context/jsonschema/1-0-0",
        mapOf(
            "versionName" to config.appVersionName,
            "versionCode" to config.appVersionCode,
            "buildVariant" to config.buildType
        )
    )

    public fun pause() = tracker.pause()

    /**
     * Returns null on any failure, including token fetch, claim parsing or cancellation, because
     * runCatching catches everything. The event is then sent without an auth context.
     */
    suspend fun fetchAuthContext(): wq.b_2? {
        return withContext(dispatchers.defaultDispatcher) {
            runCatching {
                // The token provider may do I/O, so it runs on the IO dispatcher.
                val token = withContext(dispatchers.ioDispatcher) { authTokenHandler() }
                val userId = userIdFromToken(token)
                val firstName = claimFromToken(token, "first_name")
                val lastName = claimFromToken(token, "last_name")
                val isAnonymous = isAnonymousToken(token)

                wq.b_2(
                    "iglu:com.cysanix/elratec_auth_context/jsonschema/2-0-0",
                    mapOf(
                        "userId" to (userId ?: ""),
                        "firstName" to (firstName ?: ""),
                        "lastName" to (lastName ?: ""),
                        "anonymous" to isAnonymous
                    )
                )
            }.getOrNull()
        }
    }

    fun track(event: TrackingEvent) {
        when (event) {
            is TrackingEvent.Screen -> trackScreen(event)
            is TrackingEvent.WebLink -> trackWebLink(event)
            is TrackingEvent.Structured -> trackStructured(event)
            is TrackingEvent.AudioVisual -> trackAudioVisual(event)
            is TrackingEvent.PushNotification -> trackPushNotification(event)
        }
    }

    fun buildPushNotificationContext(): wq.b_2? {
        // Returns null when no provider info is held. listOfNotNull then attaches nothing.
        val info = TrackerHolder.pushNotificationProviderInfo ?: return null
        return wq.b_2(
            "iglu:com.cysanix/push_notification_provider_context/jsonschema/1-0-0",
            mapOf(
                "provider" to info.provider,
                "providerId" to info.userId
            )
        )
    }

    fun trackScreen(screen: TrackingEvent.Screen) {
        val duration = screen.duration.toMillis()
        // Converting to UTC first is what makes the literal 'Z' in the pattern correct. Timestamps
        // carry millisecond precision.
        val startTime = screen.startTime.withZoneSameInstant(ZoneId.of("UTC"))
            .format(DateTimeFormatter.ofPattern("yyyy-MM-dd'T'HH:mm:ss.SSS'Z'"))

        val values = buildMap<String, Any> {
            put("name", screen.screenName)
            put("duration", duration)
            put("startTime", startTime)
            // Optional fields are left out rather than set to null, since the map holds non-null
            // values.
            screen.contentId?.let { put("contentId", it) }
            screen.contentDescription?.let { put("contentDescription", it) }
        }

        tracker.a(
            h_2(
                wq.b_2(
                    "iglu:com.cysanix/app_view_timings_context/jsonschema/4-0-0",
                    values
                )
            )
        )
    }

    fun trackStructured(structured: TrackingEvent.Structured) {
        tracker.a(
            i_2(structured.category, structured.action)
                .i(structured.label)
                .j(structured.property)
                .k(structured.value)
        )
    }

    fun trackWebLink(webLink: TrackingEvent.WebLink) {
        val values = buildMap<String, Any> {
            put("name", webLink.name)
            put("url", webLink.url)
            webLink.contentId?.let { put("contentId", it) }
            webLink.contentDescription?.let { put("contentDescription", it) }
        }

        tracker.a(
            h_2(
                wq.b_2(
                    "iglu:com.cysanix/web_link_context/jsonschema/1-0-0",
                    values
                )
            )
        )
    }

    fun trackAudioVisual(av: TrackingEvent.AudioVisual) {
        val startTimestamp = av.startTime.withZoneSameInstant(ZoneId.of("UTC"))
            .format(DateTimeFormatter.ofPattern("yyyy-MM-dd'T'HH:mm:ss.SSS'Z'"))
        val endTimestamp = av.endTime.withZoneSameInstant(ZoneId.of("UTC"))
            .format(DateTimeFormatter.ofPattern("yyyy-MM-dd'T'HH:mm:ss.SSS'Z'"))

        val values = buildMap<String, Any> {
            put("content_provider", av.contentProvider)
            put("content_id", av.contentId)
            av.contentName?.let { put("content_name", it) }
            put("content_type", av.contentType.trackingName)
            // Lengths and content positions are sent as Int, not in their original numeric type.
            av.totalLength?.let { put("content_length", it.toInt()) }
            put("start_timestamp", startTimestamp)
            put("end_timestamp", endTimestamp)
            av.contentStartSeconds?.let { put("content_start_time", it.toInt()) }
            av.contentEndSeconds?.let { put("content_end_time", it.toInt()) }
        }

        tracker.a(
            h_2(
                wq.b_2(
                    "iglu:com.cysanix/av_usage_context/jsonschema/1-0-0",
                    values
                )
            )
        )
    }

    fun trackPushNotification(event: TrackingEvent.PushNotification) {
        val values = buildMap<String, Any> {
            put("notificationId", event.notificationId)
            put("title", event.notificationTitle)
            put("body", event.notificationBody)
            event.launchUrl?.let { put("launchUrl", it) }
        }

        tracker.a(
            h_2(
                wq.b_2(
                    "iglu:com.cysanix/push_notification_event_context/jsonschema/2-0-0",
                    values
                )
            )
        )
    }

    // Attaches the auth context to each event, blocking until it has been fetched
    private inner class AuthContextProvider : uq.b_2() {
        /**
         * Blocks the calling thread for every event until the token has been fetched and parsed. A
         * failed fetch gives an empty list.
         */
        override fun a(event: xq.b_2) = listOfNotNull(
            runBlocking {
                fetchAuthContext()
            }
        )
    }

    private inner class PushProviderContextProvider : uq.b_2() {
        /**
         * Built again for each event, so it reflects whatever TrackerHolder holds at send time.
         */
        override fun a(event: xq.b_2) = listOfNotNull(buildPushNotificationContext())
    }
}
