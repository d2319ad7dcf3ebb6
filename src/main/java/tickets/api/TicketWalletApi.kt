/*
 * Declares the Retrofit endpoints for the ticket wallet: listing and activating tickets, creating
 * and accepting transfers, and listing, linking, renaming and removing linked ticketing accounts.
 * Every call takes its Authorization header value from the caller. The calls return RxJava types,
 * so a request is sent only when the returned stream is subscribed. Most wrap the body in
 * NetworkResponse, while updateAccountAlias and deleteAccountLink return a status response and
 * acceptTransfer reports only completion or error.
 */
package tickets.api

import com.cysanix.network2.core.models.NetworkResponse
import com.cysanix.ticketing.data.model.BelralinStatusResponse
import com.cysanix.ticketing.data.model.PendingLink
import com.cysanix.ticketing.data.model.TicketActivation
import com.cysanix.ticketing.data.model.TicketTransferAcceptBody
import com.cysanix.ticketing.data.model.TicketTransferCodeResponse
import com.cysanix.ticketing.data.model.TicketWalletAccountLinkResponseBodyData
import com.cysanix.ticketing.data.model.TicketWalletLinkedAccount
import com.cysanix.ticketing.data.model.TicketWalletSingleTicketData
import com.cysanix.ticketing.data.model.TicketsAccountAvailableLink
import com.cysanix.ticketing.data.model.TicketsAccountLinkingBody
import com.cysanix.ticketing.data.model.TicketsAccountSetAliasBody
import com.cysanix.ticketing.data.model.TicketsClient
import com.cysanix.ticketing.data.model.TicketsSSOTokenUrl
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.DELETE
import retrofit2.http.GET
import retrofit2.http.Header
import retrofit2.http.Path
import retrofit2.http.POST
import retrofit2.http.PUT
import retrofit2.http.Query
import io.reactivex.Completable
import io.reactivex.Observable
import io.reactivex.Single

interface TicketWalletApi {
    /**
     * The deviceId query sends the caller's device identifier along with the ticket list request.
     */
    @GET("tickets")
    fun getTickets(
        @Header("Authorization") authToken: String,
        @Query("deviceId") deviceId: String
    ): Observable<NetworkResponse<List<TicketWalletSingleTicketData>>>

    /**
     * Posts an activation for the ticket in the path, tagged with the deviceId query, and emits
     * the resulting TicketActivation.
     */
    @POST("tickets/{id}/activations")
    fun createTicketActivations(
        @Header("Authorization") authToken: String,
        @Path("id") ticketId: String,
        @Query("deviceId") deviceId: String
    ): Observable<NetworkResponse<TicketActivation>>

    /**
     * Creating a transfer returns a transfer code response for the ticket named in the path.
     */
    @POST("tickets/{id}/transfers")
    fun createTicketTransfer(
        @Header("Authorization") authToken: String,
        @Path("id") ticketId: String
    ): Observable<NetworkResponse<TicketTransferCodeResponse>>

    /**
     * Wrapping the result in Response lets the caller read the HTTP status and headers as well as
     * the parsed body.
     */
    @POST("account/link/me")
    fun linkAccount(
        @Header("Authorization") authToken: String,
        @Body body: TicketsAccountLinkingBody
    ): Single<Response<NetworkResponse<TicketWalletAccountLinkResponseBodyData>>>

    @GET("account/link/pending")
    fun getPendingLinks(
        @Header("Authorization") authToken: String
    ): Observable<NetworkResponse<List<PendingLink>>>

    @GET("account/link/me")
    fun getLinkedAccounts(
        @Header("Authorization") authToken: String
    ): Observable<NetworkResponse<List<TicketWalletLinkedAccount>>>

    /**
     * Same relative path as ClientConfigApi.getClientConfigs, but read as an Observable of
     * TicketsClient.
     */
    @GET("clients")
    fun getTicketClients(
        @Header("Authorization") authToken: String
    ): Observable<NetworkResponse<List<TicketsClient>>>

    /**
     * Requests an SSO token URL for one linked account, addressed by its link id.
     */
    @GET("account/link/{accountLinkId}/sso-token")
    fun getSsoTokenUrl(
        @Header("Authorization") authToken: String,
        @Path("accountLinkId") accountLinkId: String
    ): Observable<NetworkResponse<TicketsSSOTokenUrl>>

    /**
     * Account link ids here are Int, unlike the String ticket ids used above.
     */
    @PUT("account/link/{id}")
    fun updateAccountAlias(
        @Header("Authorization") authToken: String,
        @Path("id") id: Int,
        @Body body: TicketsAccountSetAliasBody
    ): Observable<BelralinStatusResponse>

    /**
     * Completable discards any response body, so the caller learns only whether the transfer
     * acceptance succeeded.
     */
    @PUT("transfers")
    fun acceptTransfer(
        @Header("Authorization") authToken: String,
        @Body body: TicketTransferAcceptBody
    ): Completable

    @DELETE("account/link/{id}")
    fun deleteAccountLink(
        @Header("Authorization") authToken: String,
        @Path("id") id: Int
    ): Observable<BelralinStatusResponse>

    /**
     * Single emits exactly one response, the links available for the given email.
     */
    @GET("account/link/available")
    fun getAvailableLinks(
        @Header("Authorization") authToken: String,
        @Query("email") email: String
    ): Single<NetworkResponse<List<TicketsAccountAvailableLink>>>
}
