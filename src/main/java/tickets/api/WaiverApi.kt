/*
 * Retrofit service for ticket waivers: reading a ticket's waiver, submitting a completed one, and
 * fetching the question list, all as suspend calls.
 */
package tickets.api

import com.cysanix.network2.core.models.NetworkResponse
import com.cysanix.ticketing.data.model.ApiWaiver
import com.cysanix.ticketing.data.model.ApiWaiverQuestion
import retrofit2.http.GET
import retrofit2.http.Header
import retrofit2.http.PUT
import retrofit2.http.Path
import retrofit2.http.Body

interface WaiverApi {

  @GET("tickets/{id}/waivers")
  suspend fun getWaiver(
    @Header("Authorization") authToken: String,
    @Path("id") ticketId: String
  ): NetworkResponse<ApiWaiver>

  /**
   * No return type is declared, so the response body is ignored and the call only completes or
   * fails.
   */
  @PUT("tickets/{id}/waivers")
  suspend fun submitWaiver(
    @Header("Authorization") authToken: String,
    @Path("id") ticketId: String,
    @Body waiver: ApiWaiver
  )

  /**
   * The questions are requested on their own, with no ticket id in the path.
   */
  @GET("waiver-questions")
  suspend fun getWaiverQuestions(
    @Header("Authorization") authToken: String
  ): NetworkResponse<List<ApiWaiverQuestion>>
}
