package com.cysanix.video.stream.core.data.video

import android.util.Base64
import app.auth.config.ICAuth
import com.cysanix.auth.common.TokenType
import com.cysanix.video.stream.core.ICStreamVideo
import com.google.android.exoplayer2.ExoPlayerLibraryInfo
import io.reactivex.Single

/**
 * What the legacy stream player plays: one stream ([streamId] at [streamUrl], live or on demand,
 * free or paid, with a Widevine licence URL when it is DRM protected), the kSession granted for it
 * and the values that the DRM stats service is sent.
 */
class StreamVideoRepository(
    val streamId: String,
    private val streamUrl: String,
    val isLive: Boolean,
    val isFree: Boolean,
    val drmUrl: String?
) {
    /** The kSession granted for the stream, once [getSession] has succeeded. */
    var kSession: String? = null

    val isDrmVideo: Boolean
        get() = !drmUrl.isNullOrEmpty()

    val requiresLoginOnFreeVideos: Boolean
        get() = ICStreamVideo.requiresLoginOnFreeVideos

    /** The signed-in user's token. */
    val token: Single<String>
        get() = ICAuth.getToken()

    val tokenType: TokenType
        get() = ICAuth.getTokenType()

    /** The customer id that the last granted session named (kept by the session repository). */
    val izSession: String?
        get() = ICAuth.getMetadata(PREF_CUSTOMER_ID)

    /** [izSession], Base64 encoded as the stats service takes it. */
    val encodedIzSession: String
        get() = Base64.encodeToString(izSession.orEmpty().toByteArray(), Base64.NO_WRAP)

    val userAgent: String
        get() = System.getProperty("http.agent") ?: ExoPlayerLibraryInfo.VERSION_SLASHY

    /** The player's name as the stats service records it. */
    val fakePlayerName: String
        get() = ExoPlayerLibraryInfo.VERSION_SLASHY

    /** Now, in milliseconds since the epoch. */
    val currentTime: String
        get() = System.currentTimeMillis().toString()

    /** The URL to play: with the kSession as "ks" once one is granted. */
    val streamUrlFinal: String
        get() = kSession?.takeIf { it.isNotEmpty() }?.let {
            streamUrl + (if (streamUrl.contains('?')) "&" else "?") + "ks=" + it
        } ?: streamUrl

    /** Asks for a kSession for the stream with the user's [token] (none: an anonymous session). */
    fun getSession(token: String = "", tokenType: TokenType? = null): Single<String> =
        ICStreamVideo.sessionRepository.getSession(ICStreamVideo.optaId, streamId, token, tokenType)

    private companion object {
        const val PREF_CUSTOMER_ID = "prefCustomerId"
    }
}
