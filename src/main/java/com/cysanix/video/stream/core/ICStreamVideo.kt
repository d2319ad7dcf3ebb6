/*
 * Holds the stream library's configuration and lazily builds its network services in one
 * process-wide singleton. The init method must run first: it stores the application, identifiers,
 * flags and optional session base URL, then initialises ICNetwork. The lazy service properties
 * later read the stored application, or the stored URL, and each is built once on first access and
 * cached from then on.
 */
package com.cysanix.video.stream.core

import android.app.Application

import app.auth.config.ICAuth

import com.cysanix.network.core.ICNetwork
import com.cysanix.video.stream.R
import com.cysanix.video.stream.core.data.session.StreamSessionRepository
import com.cysanix.video.stream.core.service.BelraLinSessionService
import com.cysanix.video.stream.core.service.SessionService
import com.cysanix.video.stream.core.service.StreamDrmService
import com.cysanix.video.stream.core.service.StreamVideoService

object ICStreamVideo {

    /**
     * The application context.
     */
    @get:JvmName("getApp\$video_stream_release")
    internal lateinit var app: Application

    @get:JvmName("getRequiresLoginOnFreeVideos\$video_stream_release")
    internal var requiresLoginOnFreeVideos: Boolean = false
    /**
     * Stays false until init overwrites it, while the audio flag below defaults to true.
     */
    internal var requiresKSessionOnFreeVideos: Boolean = false
    internal var requiresKSessionOnFreeAudio: Boolean = true
    @get:JvmName("getLiveStreamRequiresLoginOnlyWhenIsDrm\$video_stream_release")
    internal var liveStreamRequiresLoginOnlyWhenIsDrm: Boolean = true

    /**
     * The Opta Id.
     */
    @get:JvmName("getOptaId\$video_stream_release")
    internal lateinit var optaId: String

    /**
     * The Stream partner Id.
     */
    @get:JvmName("getStreamPartnerId\$video_stream_release")
    internal lateinit var streamPartnerId: String

    /**
     * The Base URL for the Session services.
     */
    private var sessionBaseUrl: String? = null

    /**
     * Holds 0 until init stores the caller's value.
     */
    internal var limit: Int = 0

    /**
     * The repository that handles the Stream session.
     */
    internal val sessionRepository by lazy { StreamSessionRepository() }

    /**
     * The session service, only available when a session base URL was given.
     */
    internal val sessionService by lazy {
        // Yields null when init was given no session base URL. Because lazy caches its first
        // result, a URL passed to a later init call never replaces a service that was already
        // built.
        sessionBaseUrl?.let { baseUrl ->
            ICNetwork.getService(baseUrl, SessionService::class.java)
        }
    }

    /**
     * The BelraLin session service.
     */
    internal val belraLinSessionService by lazy {

        // Reads the lateinit app, so touching this before init throws
        // UninitializedPropertyAccessException. The video service below uses the same base URL
        // resource.
        ICNetwork.getService(
            app.getString(R.string.stream_base_url),
            BelraLinSessionService::class.java
        )
    }

    /**
     * The Stream video service.
     */
    @get:JvmName("getVideoService\$video_stream_release")
    internal val videoService by lazy {

        ICNetwork.getService(
            app.getString(R.string.stream_base_url),
            StreamVideoService::class.java
        )
    }

    /**
     * The Stream DRM service.
     */
    internal val streamDrmService by lazy {

        // Uses a separate DRM base URL resource from the other services.
        ICNetwork.getService(
            app.getString(R.string.stream_drm_base_url),
            StreamDrmService::class.java
        )
    }

    fun init(
        app: Application,
        optaId: String,
        requiresLoginOnFreeVideos: Boolean,
        streamPartnerId: String,
        sessionBaseUrl: String?,
        limit: Int,
        liveStreamRequiresLoginOnlyWhenIsDrm: Boolean,
        requiresKSessionOnFreeVideos: Boolean,
        requiresKSessionOnFreeAudio: Boolean
    ) {
        this.app = app

        this.optaId = optaId
        this.requiresLoginOnFreeVideos = requiresLoginOnFreeVideos
        this.streamPartnerId = streamPartnerId
        this.sessionBaseUrl = sessionBaseUrl
        this.limit = limit
        this.liveStreamRequiresLoginOnlyWhenIsDrm = liveStreamRequiresLoginOnlyWhenIsDrm

        ICNetwork.init(app, false)
        this.requiresKSessionOnFreeVideos = requiresKSessionOnFreeVideos
        this.requiresKSessionOnFreeAudio = requiresKSessionOnFreeAudio
        // This check runs last, so even when it throws, every field is already assigned and
        // ICNetwork is already initialised.
        if (!ICAuth.isInitialised) {
            throw UninitializedPropertyAccessException("ICAuth library not initialised.")
        }
    }
}
