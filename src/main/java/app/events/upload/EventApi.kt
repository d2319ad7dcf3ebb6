/*
 * Declares a suspending Retrofit call that posts one batch of analytics events to a per-client
 * path and reads no response body.
 */
package app.events.upload

import com.cysanix.analytics.core.data.models.ApiEvents
import retrofit2.http.Body
import retrofit2.http.Header
import retrofit2.http.POST
import retrofit2.http.Path

interface EventApi {

    @POST("/v1/{clientId}/events")
    suspend fun postEvents(
            @Header("Authorization") authToken: String,
            @Path("clientId") clientId: String,
            @Body payload: ApiEvents
    )
}
