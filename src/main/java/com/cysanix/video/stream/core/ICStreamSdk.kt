/*
 * Keeps process-wide settings for a video streaming SDK in a singleton. init stores the
 * application, server and cloud-matrix values and then sets isInitialised. The network services
 * and repository are built lazily from those values on first use. getSdkPlayerFragment refuses to
 * build a player until that flag is set, so init must run first; reading any lateinit value or
 * lazy service before init throws UninitializedPropertyAccessException.
 */
package com.cysanix.video.stream.core

import android.app.Application
import com.cysanix.network.core.ICNetwork
import com.cysanix.video.stream.core.data.session.StreamSdkSessionRepository
import com.cysanix.video.stream.core.service.CloudMatrixService
import com.cysanix.video.stream.core.service.SessionService
import com.cysanix.video.stream.ui.video.StreamSdkPlayerFragment

object ICStreamSdk {
    internal lateinit var app: Application
    internal lateinit var serverUrl: String
    internal lateinit var configId: String
    @get:JvmName("getPartnerId\$video_stream_release")
    internal lateinit var partnerId: String
    var isInitialised = false
    /**
     * Built once, on first access, from cloudMatrixBaseUrl; calling init again later with another
     * URL does not rebuild it.
     */
    internal val cloudMatrixService: CloudMatrixService by lazy { ICNetwork.getService(cloudMatrixBaseUrl, CloudMatrixService::class.java) }
    val sessionService: SessionService by lazy { ICNetwork.getService(cloudMatrixSessionBaseUrl, SessionService::class.java) }
    /**
     * First access also builds sessionService, so cloudMatrixSessionBaseUrl must already be set.
     */
    val sessionRepository: StreamSdkSessionRepository by lazy { StreamSdkSessionRepository(sessionService) }

    internal lateinit var cloudMatrixSessionBaseUrl: String
    internal lateinit var cloudMatrixBaseUrl: String
    internal lateinit var cloudMatrixUser: String
    internal lateinit var cloudMatrixKey: String
    internal lateinit var cloudMatrixTarget: String

    fun init(
        app: Application,
        serverUrl: String,
        configId: String,
        partnerId: String,
        cloudMatrixBaseUrl: String,
        cloudMatrixUser: String,
        cloudMatrixKey: String,
        cloudMatrixTarget: String,
        cloudMatrixSessionBaseUrl: String
    ) {
        this.app = app
        this.serverUrl = serverUrl
        this.configId = configId
        this.partnerId = partnerId
        this.cloudMatrixBaseUrl = cloudMatrixBaseUrl
        this.cloudMatrixUser = cloudMatrixUser
        this.cloudMatrixKey = cloudMatrixKey
        this.cloudMatrixTarget = cloudMatrixTarget
        this.cloudMatrixSessionBaseUrl = cloudMatrixSessionBaseUrl
        // Set only after every lateinit field above has been assigned.
        this.isInitialised = true
    }

    fun getSdkPlayerFragment(entryId: String, isProd: Boolean, title: String?, startDate: String?, endDate: String?): StreamSdkPlayerFragment{
        // Only the flag is checked; the arguments go to the fragment unchanged.
        if(isInitialised){
            return StreamSdkPlayerFragment.newInstance(entryId, isProd, title, startDate, endDate)
        } else {
            throw UninitializedPropertyAccessException("ICStreamSdk library not initialised.")
        }
    }
}
