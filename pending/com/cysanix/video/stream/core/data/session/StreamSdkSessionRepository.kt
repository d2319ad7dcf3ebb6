package com.cysanix.video.stream.core.data.session

import b.a.d.b_2

import com.cysanix.auth.common.TokenType
import com.cysanix.video.stream.core.data.main.MainStreamContract
import com.cysanix.video.stream.core.models.SessionResponse
import com.cysanix.video.stream.core.service.SessionService

import io.reactivex.Single

/**
 * @suppress
 * Internal repository for getting a session, using the SDK auth package instead of tokens
 */
internal class StreamSdkSessionRepository(private val sessionService: SessionService?) {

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
            b_2.c()
                    .onErrorReturn { "" }
                    .flatMap { token ->
                        when (b_2.d()) {
                            TokenType.AUTH0 -> sessionService!!.getSession(entryId = entryId, auth0Token = token)
                            TokenType.LOVEFOXXY -> sessionService!!.getSession(entryId = entryId, loveFoxxyToken = token)
                        }
                    }
                    .doOnSuccess { sessionResponse ->
                        b_2.f("prefCustomerId", sessionResponse.currentCustomerSession?.customerId ?: "")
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
