package com.cysanix.video.stream.core.data.session

import app.auth.config.ICAuth

import com.cysanix.auth.common.TokenType
import com.cysanix.video.stream.core.data.main.MainStreamContract
import com.cysanix.video.stream.core.models.SessionResponse
import com.cysanix.video.stream.core.service.SessionService

import io.reactivex.Single

/**
 * @suppress
 * Internal repository for getting a session, using the SDK auth package instead of tokens
 */
class StreamSdkSessionRepository(private val sessionService: SessionService?) {

    /**
     * Fixed at construction, so the non-null assertions on sessionService below cannot fail.
     */
    private val canGetSession: Boolean = sessionService != null

    /**
     * Calls to get a kSession for a specific video ID
     *
     * @param entryId the entry ID of the video
     *
     * @return the single of either the kSession or an exception, if there was an issue or they are not authorised
     *
     * @suppress
     */
    fun getKSession(entryId: String): Single<String> {
        return if (canGetSession) {
            ICAuth.getToken()
                    .onErrorReturn { "" }
                    .flatMap { token ->
                        when (ICAuth.getTokenType()) {
                            TokenType.AUTH0, TokenType.JWT, TokenType.SESSION_ID -> sessionService!!.getSession(entryId = entryId, auth0Token = token)
                            TokenType.LOVEFOXXY -> sessionService!!.getSession(entryId = entryId, loveFoxxyToken = token)
                        }
                    }
                    .doOnSuccess { sessionResponse ->
                        ICAuth.setMetadata("prefCustomerId", sessionResponse.currentCustomerSession?.customerId ?: "")
                    }
                    .map { sessionResponse ->
                        when {
                            // Status is checked before kSession, so a NO_ENTITLEMENT response is
                            // reported as such even with an empty kSession. An empty kSession
                            // under any other status counts as a subscription failure.
                            sessionResponse.status == SessionResponse.Status.NO_SUBSCRIPTION -> throw MainStreamContract.StreamInvalidSubscriptionException()
                            sessionResponse.status == SessionResponse.Status.NO_ENTITLEMENT -> throw MainStreamContract.StreamNoEntitlementException()
                            sessionResponse.kSession.isNullOrEmpty() -> throw MainStreamContract.StreamInvalidSubscriptionException()
                            else -> sessionResponse.kSession
                        }
                    }
        } else {
            // Without a service, callers get an empty kSession instead of an error.
            Single.just("")
        }
    }
}
