/*
 * Declares the Retrofit endpoints that read and patch the profile at v1/profile/me. Both return a
 * NetworkResponse wrapping ApiUserProfile.
 */
package com.cysanix.fs2.profile.core.data

import com.cysanix.network2.core.models.NetworkResponse
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.Header
import retrofit2.http.Headers
import retrofit2.http.PATCH

interface ProfileService {
    /**
     * bearerToken is sent as the whole Authorization header, so callers must add the Bearer
     * prefix, as ProfileRepository does.
     */
    @GET("v1/profile/me")
    @Headers("Content-Type: application/json")
    suspend fun getUserProfile(@Header("Authorization") bearerToken: String): Response<NetworkResponse<ApiUserProfile>>

    @Headers("Content-Type: application/json")
    @PATCH("v1/profile/me")
    suspend fun updateUserProfile(
        @Header("Authorization") bearerToken: String,
        @Body user: ApiUserUpdateRequest
    ): Response<NetworkResponse<ApiUserProfile>>
}
