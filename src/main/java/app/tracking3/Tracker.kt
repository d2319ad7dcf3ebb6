/*
 * Sends the app's TrackingEvent values to a Snowplow tracker built in the constructor, which posts
 * to the given collector URL with the configured application id and the device id as user id. On
 * creation it subscribes track to the shared event bus. track routes each event subtype to a
 * method that flattens it into a map and sends it under its own Iglu schema. Three global contexts
 * are registered once so Snowplow attaches them to later events: static build info, the user's
 * auth claims and the push provider details.
 */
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
import com.snowplowanalytics.snowplow.Snowplow
import com.snowplowanalytics.snowplow.configuration.NetworkConfiguration
import com.snowplowanalytics.snowplow.configuration.SubjectConfiguration
import com.snowplowanalytics.snowplow.configuration.TrackerConfiguration
import com.snowplowanalytics.snowplow.event.SelfDescribing
import com.snowplowanalytics.snowplow.event.Structured
import com.snowplowanalytics.snowplow.globalcontexts.GlobalContext
import com.snowplowanalytics.snowplow.globalcontexts.FunctionalGenerator
import com.snowplowanalytics.snowplow.payload.SelfDescribingJson
import com.snowplowanalytics.snowplow.tracker.InspectableEvent
import java.time.ZoneId
import java.time.format.DateTimeFormatter

class Tracker constructor(
    private val config: TrackerConfig = TrackerHolder.INSTANCE.trackerConfig,
    private val authTokenHandler: suspend () -> String,
    private val dispatchers: CoroutineDispatchers,
    applicationContext: Context,
    debug: Boolean,
    trackingUrl: String = if (debug) "https://spm.tracking.example" else "https://logs.tracking.example",
    useBuffer: Boolean = true
) {
    /**
     * setUpContexts launches in this scope but switches to the main dispatcher for its work.
     */
    private val scope = CoroutineScope(dispatchers.defaultDispatcher)

    private val tracker = Snowplow.createTracker(
        applicationContext,
        "Android",
        NetworkConfiguration(trackingUrl),
        TrackerConfiguration(config.applicationId)
            .sessionContext(true)
            .base64encoding(true)
            .platformContext(true)
            .applicationContext(true)
            .lifecycleAutotracking(true)
            .installAutotracking(true),
        SubjectConfiguration()
            .userId(config.deviceId)
    )

    init {
        // When useBuffer is false, the Snowplow tracker is paused right after creation.
        if (!useBuffer) pause()
        // The contexts are added in a launched coroutine, so events tracked before it runs on the
        // main thread go out without them.
        setUpContexts()
        // Everything tracked on the app's event bus is sent by this tracker.
        TrackerHolder.INSTANCE.trackingEventBus.subscribe(::track)
    }

    private fun setUpContexts() {
        scope.launch(dispatchers.mainDispatcher) {
            // The app context is built once here, while the auth and push contexts use generators
            // that run for each event.
            tracker.globalContexts.add("appContext", GlobalContext(listOf(buildAppContext())))
            tracker.globalContexts.add("authContext", GlobalContext(AuthContextProvider()))
            tracker.globalContexts.add("pushNotificationProviderContext", GlobalContext(PushProviderContextProvider()))
        }
    }

    private fun buildAppContext(): SelfDescribingJson = SelfDescribingJson(
        "iglu:com.cysanix/app_context/jsonschema/1-0-0",
        mapOf(
            "versionName" to config.appVersionName,
            "versionCode" to config.appVersionCode,
            "buildVariant" to config.buildType
        )
    )

    public fun pause() = tracker.pause()

    suspend fun fetchAuthContext(): SelfDescribingJson? {
        // Any failure in fetching or parsing the token is caught by runCatching and yields null,
        // so the event is still sent, only without an auth context.
        return withContext(dispatchers.defaultDispatcher) {
            runCatching {
                // The token handler is a suspend function that may do I/O, so it runs on the I/O
                // dispatcher.
                val token = withContext(dispatchers.ioDispatcher) { authTokenHandler() }
                val userId = userIdFromToken(token)
                val firstName = claimFromToken(token, "first_name")
                val lastName = claimFromToken(token, "last_name")
                val isAnonymous = isAnonymousToken(token)

                SelfDescribingJson(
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
        // An event that matches none of these branches is not sent.
        when (event) {
            is TrackingEvent.Screen -> trackScreen(event)
            is TrackingEvent.WebLink -> trackWebLink(event)
            is TrackingEvent.Structured -> trackStructured(event)
            is TrackingEvent.AudioVisual -> trackAudioVisual(event)
            is TrackingEvent.PushNotification -> trackPushNotification(event)
        }
    }

    fun buildPushNotificationContext(): SelfDescribingJson? {
        // Returns null until provider info has been stored in TrackerHolder, and the push
        // generator then adds no context.
        val info = TrackerHolder.INSTANCE.pushNotificationProviderInfo ?: return null
        return SelfDescribingJson(
            "iglu:com.cysanix/push_notification_provider_context/jsonschema/1-0-0",
            mapOf(
                "provider" to info.provider,
                "providerId" to info.userId
            )
        )
    }

    fun trackScreen(screen: TrackingEvent.Screen) {
        val duration = screen.duration.toMillis()
        // Converted to UTC and written with a literal Z, e.g. 14:30:05.123 at +02:00 becomes
        // ...T12:30:05.123Z.
        val startTime = screen.time.withZoneSameInstant(ZoneId.of("UTC"))
            .format(DateTimeFormatter.ofPattern("yyyy-MM-dd'T'HH:mm:ss.SSS'Z'"))

        val values = buildMap<String, Any> {
            put("name", screen.data.screenName)
            put("duration", duration)
            put("startTime", startTime)
            // Optional fields are left out of the map when null instead of being sent as null
            // values.
            screen.data.contentId?.let { put("contentId", it) }
            screen.data.contentDescription?.let { put("contentDescription", it) }
            screen.data.label?.let { put("label", it) }
            screen.data.action?.let { put("action", it) }
            screen.data.cmsCategory?.let { put("cmsCategory", it) }
            screen.data.categoryName?.let { put("categoryName", it) }
        }

        tracker.track(
            SelfDescribing(
                SelfDescribingJson(
                    "iglu:com.cysanix/app_view_timings_context/jsonschema/4-0-0",
                    values
                )
            )
        )
    }

    fun trackStructured(structured: TrackingEvent.Structured) {
        tracker.track(
            Structured(structured.subjectId, structured.verb)
                .label(structured.objectId)
                .property(structured.objectName)
        )
    }

    fun trackWebLink(webLink: TrackingEvent.WebLink) {
        val values = buildMap<String, Any> {
            put("name", webLink.name)
            put("url", webLink.url)
            webLink.contentId?.let { put("contentId", it) }
            webLink.section?.let { put("section", it) }
        }

        tracker.track(
            SelfDescribing(
                SelfDescribingJson(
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
            // Length and position values are sent as Int, converted with toInt.
            av.totalLength?.let { put("content_length", it.toInt()) }
            put("start_timestamp", startTimestamp)
            put("end_timestamp", endTimestamp)
            av.contentStartSeconds?.let { put("content_start_time", it.toInt()) }
            av.contentEndSeconds?.let { put("content_end_time", it.toInt()) }
        }

        tracker.track(
            SelfDescribing(
                SelfDescribingJson(
                    "iglu:com.cysanix/av_usage_context/jsonschema/1-0-0",
                    values
                )
            )
        )
    }

    fun trackPushNotification(event: TrackingEvent.PushNotification) {
        val values = buildMap<String, Any> {
            // Id, title and body are always sent, and only launchUrl is optional.
            put("notificationId", event.notificationId)
            put("title", event.notificationTitle)
            put("body", event.notificationBody)
            event.launchUrl?.let { put("launchUrl", it) }
        }

        tracker.track(
            SelfDescribing(
                SelfDescribingJson(
                    "iglu:com.cysanix/push_notification_event_context/jsonschema/2-0-0",
                    values
                )
            )
        )
    }

    // Attaches the auth context to each event, blocking until it has been fetched
    private inner class AuthContextProvider : FunctionalGenerator() {
        /**
         * A null auth context becomes an empty list, so the event carries no auth entry.
         */
        override fun apply(event: InspectableEvent) = listOfNotNull(
            runBlocking {
                fetchAuthContext()
            }
        )
    }

    private inner class PushProviderContextProvider : FunctionalGenerator() {
        override fun apply(event: InspectableEvent) = listOfNotNull(buildPushNotificationContext())
    }
}
