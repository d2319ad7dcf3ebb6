package com.cysanix.video.stream.core.data.session

import app.auth.config.ICAuth

import com.cysanix.auth.common.TokenType
import com.cysanix.video.stream.core.ICStreamVideo
import com.cysanix.video.stream.core.data.main.MainStreamContract
import com.cysanix.video.stream.core.models.BelraLinSessionRequestBody
import com.cysanix.video.stream.core.models.SessionResponse

import io.reactivex.Single

import okhttp3.ResponseBody

import org.json.JSONException
import org.json.JSONObject

import retrofit2.HttpException
import retrofit2.Response

import timber.log.Timber

/**
 * @suppress
 * Internal repository for getting a session, using tokens instead of the SDK auth package
 */
internal class StreamSessionRepository {

    /**
     * Only an HttpException whose body is JSON with a "message" of "Insufficient viewing permissions"
     * (case-insensitive) becomes StreamInvalidSubscriptionException. Every other error is returned
     * unchanged.
     */
    private fun onGetBelraLinSessionError(error: Throwable): Throwable {
        var parsedError = error
        if (error is HttpException) {
            val response: Response<*>? = error.response()
            val errorBody: ResponseBody? = response?.errorBody()
            if (errorBody != null) {
                try {
                    val errorMessage = JSONObject(errorBody.string()).getString("message")
                    if (errorMessage.equals("Insufficient viewing permissions", true)) {
                        parsedError = MainStreamContract.StreamInvalidSubscriptionException()
                    }
                } catch (e: JSONException) {
                    // Malformed JSON or a missing "message" key ends up here. It is logged and the
                    // original error is kept.
                    Timber.e(e, "there is an exception during error handling process when getting an BelraLinSession")
                }
            }
        }
        return parsedError
    }

    private fun getBelraLinSession(token: String, videoId: String, optaId: String): Single<String> {
        return ICStreamVideo.belraLinSessionService
                .getSession(BelraLinSessionRequestBody(token, optaId, videoId))
                .onErrorResumeNext { error: Throwable -> Single.error(onGetBelraLinSessionError(error)) }
                .map {
                    it.data
                }
    }

    private fun onGetSessionSuccess(sessionResponse: SessionResponse) {
        // A missing customer ID is stored as an empty string.
        ICAuth.setMetadata(
            "prefCustomerId",
            sessionResponse.currentCustomerSession?.customerId ?: ""
        )
    }

    /**
     * Calls to get a kSession for a specific video ID
     *
     * @param optaId the opta ID used when requesting an BelraLin session
     * @param videoId the ID of the video
     * @param token the optional auth token to authorise the session if the entry is gated
     * @param tokenType the type of token to indicate which API is used to get the kSession
     *
     * @return the single of either the kSession or an exception, if there was an issue or they are not authorised
     *
     * @suppress
     */
    fun getSession(optaId: String, videoId: String, token: String = "", tokenType: TokenType? = null): Single<String> {
        // The SDK service is used only when a token or token type is given and the service exists.
        // Otherwise the BelraLin session is requested, possibly with an empty token.
        return if (token.isNotEmpty() || tokenType != null) {
            val service = ICStreamVideo.sessionService
            if (service != null) {
                // A null token type with a non-empty token goes to the Auth0 request.
                val apiServiceCaller = when (tokenType) {
                    TokenType.LOVEFOXXY -> service.getSession(entryId = videoId, loveFoxxyToken = token)
                    else -> service.getSession(entryId = videoId, auth0Token = token)
                }

                return apiServiceCaller
                    .doOnSuccess { sessionResponse ->
                        onGetSessionSuccess(sessionResponse)
                    }
                    .map { sessionResponse ->
                        when {
                            // Status is only checked when kSession is empty, so a response that
                            // carries a kSession is accepted whatever its status. Matching on
                            // ordinals ties this to the declaration order of
                            // SessionResponse.Status.
                            sessionResponse.kSession.isNullOrEmpty() ->
                                // the statuses at ordinals 2 and 3 mean the entry is not entitled
                                when (sessionResponse.status.ordinal) {
                                    2, 3
                                        -> throw MainStreamContract.StreamNoEntitlementException()
                                    else -> throw MainStreamContract.StreamInvalidSubscriptionException()
                                }
                            else -> sessionResponse.kSession
                        }
                    }
            } else {
                getBelraLinSession(token, videoId, optaId)
            }
        } else {
            getBelraLinSession(token, videoId, optaId)
        }
    }
}
