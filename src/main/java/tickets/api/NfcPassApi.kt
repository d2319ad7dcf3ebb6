/*
 * Retrofit service that fetches the NFC pass data for one ticket or one membership, each as a
 * suspend call.
 */
package tickets.api

import com.cysanix.network2.core.models.NetworkResponse
import com.cysanix.ticketing.data.model.ApiNFCPass
import retrofit2.http.GET
import retrofit2.http.Header
import retrofit2.http.Path

interface NfcPassApi {

    /**
     * The platform=ANDROID query is fixed in the path, so both calls always request Android
     * passes.
     */
    @GET("tickets/{ticketId}/passes?platform=ANDROID")
    suspend fun getTicketPasses(@Header("Authorization") authToken: String, @Path("ticketId") ticketId: String): NetworkResponse<ApiNFCPass>

    @GET("memberships/{membershipId}/passes?platform=ANDROID")
    suspend fun getMembershipPasses(@Header("Authorization") authToken: String, @Path("membershipId") membershipId: String): NetworkResponse<ApiNFCPass>

}
