package com.cysanix.tracker2.models

import java.time.Duration
import java.time.ZonedDateTime

/**
 * The events that the app hands to TrackerHolder.trackingEventBus and that app.tracking3.Tracker
 * sends to the collector.
 */
sealed class TrackingEvent {

    /** Time spent on one screen: from [time], for [duration]. */
    data class Screen(
        val data: Data,
        val duration: Duration,
        val time: ZonedDateTime,
    ) : TrackingEvent() {

        /** What is reported of the screen: its name and, where it shows one item, that item. */
        data class Data @JvmOverloads constructor(
            val screenName: String,
            val contentId: String? = null,
            val contentDescription: String? = null,
            val label: String? = null,
            val action: String? = null,
            val cmsCategory: String? = null,
            val categoryName: String? = null,
        )
    }

    /** A link that was opened, with the content it belongs to. */
    data class WebLink(
        val name: String,
        val url: String,
        val contentId: String? = null,
        val section: String? = null,
    ) : TrackingEvent()

    /** Something the user did: who or what ([subjectId]), the [verb], and the object acted on. */
    data class Structured(
        val subjectId: String,
        val verb: String,
        val objectId: String? = null,
        val objectName: String? = null,
    ) : TrackingEvent()

    /** One stretch of audio or video playback. */
    data class AudioVisual(
        val contentProvider: String,
        val contentId: String,
        val contentName: String?,
        val contentType: ContentType,
        val totalLength: Long?,
        val startTime: ZonedDateTime,
        val endTime: ZonedDateTime,
        val contentStartSeconds: Double?,
        val contentEndSeconds: Double?,
    ) : TrackingEvent() {

        /** The kind of media played, by the name the collector knows it under. */
        interface ContentType {
            val trackingName: String
        }
    }

    /** A push notification that was received or opened. */
    data class PushNotification(
        val notificationId: String,
        val notificationTitle: String,
        val notificationBody: String,
        val launchUrl: String?,
    ) : TrackingEvent()
}
