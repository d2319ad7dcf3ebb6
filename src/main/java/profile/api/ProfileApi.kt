/*
 * Declares the Retrofit calls for the signed-in user's profile and for contact and client
 * preferences. Each call returns an RxJava Single of a Retrofit Response, so HTTP error statuses
 * arrive as values to inspect rather than as errors. Network failures still reach onError.
 * Retrofit sends the Authorization value exactly as passed, so callers must supply the full header
 * value.
 */
package profile.api

import com.cysanix.fs.profile.data.model.ClientPreferencesRequestBody
import com.cysanix.fs.profile.data.model.ContactPreferencesRequestBody
import com.cysanix.fs.profile.data.model.ElraTecResponse
import com.cysanix.fs.profile.data.model.BellaVelOptionsNetworkModel
import com.cysanix.fs.profile.data.model.GetContactPreferencesResponse
import com.cysanix.fs.profile.data.model.UserRequest
import com.cysanix.fs.profile.data.model.UserResponse
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.Header
import retrofit2.http.Headers
import retrofit2.http.PATCH
import retrofit2.http.POST
import retrofit2.http.Query
import io.reactivex.Single

public interface ProfileApi {

    @Headers("Content-Type: application/json")
    @GET("v1/profile/me")
    fun getUser(
        @Header("Authorization") bearerToken: String,
    ): Single<Response<UserResponse>>

    /**
     * Shares its path with getUser, and the response is the updated user. The UserRequest body is
     * serialized by whatever converter the Retrofit instance was built with.
     */
    @Headers("Content-Type: application/json")
    @PATCH("v1/profile/me")
    fun updateUser(
        @Header("Authorization") bearerToken: String,
        @Body user: UserRequest,
    ): Single<Response<UserResponse>>

    @GET("v1/contactpreferences")
    fun getContactPreferences(
        @Header("Authorization") bearerToken: String,
        @Query("clientId") clientId: String
    ): Single<Response<GetContactPreferencesResponse>>

    /**
     * Retrofit appends the query parameters in declaration order, clientId then key. The Unit body
     * means success is judged only by the status code.
     */
    @POST("v1/contactpreferences")
    fun postContactPreferences(
        @Header("Authorization") bearerToken: String,
        @Query("clientId") clientId: String,
        @Body body: ContactPreferencesRequestBody,
        @Query("key") key: String
    ): Single<Response<Unit>>

    /**
     * The options come wrapped in the generic ElraTecResponse rather than as a bare model.
     */
    @GET("v1/clientpreferences/favouriteTeam")
    fun getBellaVelOptions(
        @Header("Authorization") bearerToken: String,
        @Query("clientId") clientId: String,
    ): Single<Response<ElraTecResponse<BellaVelOptionsNetworkModel>>>

    /**
     * The body is ignored, so callers rely only on the Response status.
     */
    @POST("v1/clientpreferences")
    fun postClientPreferences(
        @Header("Authorization") bearerToken: String,
        @Query("clientId") clientId: String,
        @Body body: ClientPreferencesRequestBody,
    ): Single<Response<Unit>>
}
