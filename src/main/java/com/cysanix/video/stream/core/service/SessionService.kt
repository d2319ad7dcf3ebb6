package com.cysanix.video.stream.core.service

import com.cysanix.video.stream.core.models.SessionResponse
import io.reactivex.Single
import retrofit2.http.GET
import retrofit2.http.Query

/**
 * The stream provider's session service: grants a kSession for one entry to the customer that a
 * token names. An Auth0 (JWT) token and a LoveFoxxy session id travel under different keys; the
 * one left null is not sent.
 */
interface SessionService {
    @GET("api/v1/session/ksession/")
    fun getSession(
        @Query("entryId") entryId: String,
        @Query("apijwttoken") auth0Token: String? = null,
        @Query("apisessionid") loveFoxxyToken: String? = null
    ): Single<SessionResponse>
}
