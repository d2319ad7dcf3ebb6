package com.cysanix.video.stream.core.data.data

import app.auth.config.ICAuth

import com.cysanix.auth.common.TokenType
import com.cysanix.video.stream.core.ICStreamVideo

import io.reactivex.Single

/**
 * @suppress
 * Internal repository for determining the property data of an audio stream
 */
internal class StreamAudioRepository {

    var streamId: String = ""
    /**
     * When requiresKSessionOnFreeAudio is set, every read appends the current kSession as a "ks"
     * query parameter, and a null kSession is written as the text "null".
     */
    var streamUrl: String = ""
        get() = if (ICStreamVideo.requiresKSessionOnFreeAudio) {
            "${field}?ks=$kSession"
        } else {
            field
        }
    var kSession: String? = null

    /**
     * Calls to get a kSession for a specific video ID. Obtains the optaId from the ICStream instance
     *
     * @param token the optional auth token to authorise the session if the entry is gated
     * @param tokenType the type of token to indicate which API is used to get the kSession
     *
     * @return the single of either the kSession or an exception, if there was an issue or they are not authorised
     *
     * @suppress
     */
    fun getSession(token: String, tokenType: TokenType? = null): Single<String> {
        // optaId is read from ICStreamVideo on each call, and streamId must be set first because
        // it is sent as the video ID.
        return ICStreamVideo.sessionRepository.getSession(
            optaId = ICStreamVideo.optaId,
            videoId = streamId,
            token = token,
            tokenType = tokenType
        )
    }

    /**
     * Tries to get a jwt
     *
     * @return the Single of an optional jwt
     *
     * @suppress
     */
    fun getToken(): Single<String> {
        return ICAuth.getToken()
    }

    /**
     * Tries to get a token type
     *
     * @return the token type
     *
     * @suppress
     */
    fun getTokenType(): TokenType {
        return ICAuth.getTokenType()
    }
}
