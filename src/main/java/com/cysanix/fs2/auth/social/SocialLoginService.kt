/*
 * Retrofit endpoint that posts the payload as JSON to a path relative to the base URL and returns
 * the decoded reply inside NetworkResponse.
 */
package com.cysanix.fs2.auth.social

import com.cysanix.network2.core.models.NetworkResponse
import retrofit2.http.Body
import retrofit2.http.Headers
import retrofit2.http.POST

internal interface SocialLoginService {
    @Headers("Content-Type: application/json")
    @POST("v1/auth/sociallogin")
    suspend fun socialLogin(@Body payload: SocialLoginPayload): NetworkResponse<SocialLoginResponse>
}
