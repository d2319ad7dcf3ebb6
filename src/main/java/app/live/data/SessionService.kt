/*
 * Declares the Retrofit session call, passing the authorization header value unchanged.
 */
package app.live.data

import com.cysanix.video2.stream.core.data.models.ApiSessionResponse
import retrofit2.Response
import retrofit2.http.GET
import retrofit2.http.Header
import retrofit2.http.Path

interface SessionService {
    /**
     * encoded = true inserts the ids into the path without URL-encoding; Response keeps failed
     * replies' error bodies readable.
     */
    @GET("v1/{clientId}/session/{entryId}")
    suspend fun fetchSession(
        @Path(value = "clientId", encoded = true) clientId: String,
        @Path(value = "entryId", encoded = true) entryId: String,
        @Header("Authorization") bearerToken: String
    ): Response<ApiSessionResponse>
}
