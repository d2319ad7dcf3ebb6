/*
 * Retrofit service that fetches client configurations from the clients endpoint as a suspend call.
 */
package tickets.api

import com.cysanix.network2.core.models.NetworkResponse
import com.cysanix.ticketing.data.model.ApiClientConfig
import retrofit2.http.GET
import retrofit2.http.Header

interface ClientConfigApi {

  @GET("clients")
  suspend fun getClientConfigs(
    @Header("Authorization") authToken: String
  ): NetworkResponse<List<ApiClientConfig>>
}
