/*
 * Retrofit endpoint POSTing the login body to jwt-api/login; Single emits the parsed response.
 */
package com.cysanix.auth.providers.purpose

import retrofit2.http.Body
import retrofit2.http.POST
import io.reactivex.Single

interface PurposeLoginService {

    @POST("jwt-api/login")
    fun login(@Body body: PurposeLoginBody): Single<PurposeLoginResponse>
}
