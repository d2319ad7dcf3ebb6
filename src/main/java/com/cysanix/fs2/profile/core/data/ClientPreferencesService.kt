/*
 * Retrofit endpoints for reading one client preference and posting updates. Callers supply the
 * full Authorization header value and a clientId query parameter.
 */
package com.cysanix.fs2.profile.core.data

import com.cysanix.network2.core.models.NetworkResponse
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.Header
import retrofit2.http.POST
import retrofit2.http.Path
import retrofit2.http.Query

interface ClientPreferencesService {

    @GET("/v1/clientpreferences/{preference}")
    suspend fun getClientPreference(
        @Header("Authorization") token: String,
        @Path("preference") preference: String,
        @Query("clientId") clientId: String,
    ): NetworkResponse<ClientPreferencesApiResponse>

    /**
     * Returns the raw Response with no body, so callers must check the status code themselves.
     */
    @POST("/v2/clientpreferences")
    suspend fun postClientPreferences(
        @Header("Authorization") token: String,
        @Query("clientId") clientId: String,
        @Body body: ClientPreferencesApiUpdateBody,
    ): Response<Unit>
}
