/*
 * Retrofit service whose suspend call fetches the caller's memberships from the memberships
 * endpoint.
 */
package tickets.api

import com.cysanix.network2.core.models.NetworkResponse
import com.cysanix.ticketing.data.model.ApiMembership
import retrofit2.http.GET
import retrofit2.http.Header

interface MembershipApi {

    @GET("memberships")
    suspend fun getMemberships(@Header ("Authorization") authToken: String): NetworkResponse<List<ApiMembership>>

}
