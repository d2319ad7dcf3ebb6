/*
 * Declares the Retrofit calls for sign-in and account management. Four form-encoded methods share
 * the oauth/token endpoint and differ only in the fields they send: password, guest, registration
 * and refresh grants. The other calls act on the signed-in user and take the full Authorization
 * value as a header. Every method returns an RxJava Single. Where the type is
 * Single<Response<...>>, a non-2xx reply still arrives as a value, so callers must check the
 * status themselves.
 */
package app.auth2

import com.cysanix.fs.auth.data.model.AuthResponse
import com.cysanix.fs.auth.data.model.ChangeEmailRequestBody
import com.cysanix.fs.auth.data.model.ChangePasswordRequestBody
import com.cysanix.fs.profile.data.model.ElraTecResponse
import com.cysanix.fs.auth.data.model.ForgotPasswordRequestBody
import com.cysanix.fs.auth.data.model.TokenResponse
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.Field
import retrofit2.http.FormUrlEncoded
import retrofit2.http.GET
import retrofit2.http.Header
import retrofit2.http.Headers
import retrofit2.http.POST
import retrofit2.http.Query
import io.reactivex.Single

interface AuthApi {

    /**
     * The grant type is not fixed here; the caller supplies the value the server expects for a
     * username and password sign-in.
     */
    @FormUrlEncoded
    @POST("oauth/token")
    fun requestPasswordToken(
            @Field("grant_type") grantType: String,
            @Field("client_id") clientId: String,
            @Field("username") username: String,
            @Field("password") password: String,
            @Field("deviceId") deviceId: String
    ): Single<Response<TokenResponse>>

    /**
     * Sends no credentials; the device id and language are the only identifying fields.
     */
    @FormUrlEncoded
    @POST("oauth/token")
    fun requestGuestToken(
        @Field("grant_type") grantType: String,
        @Field("client_id") clientId: String,
        @Field("deviceId") deviceId: String,
        @Field("language") language: String
    ): Single<Response<TokenResponse>>

    /**
     * Every parameter is a non-null String, so all ten fields are always posted, including the
     * caller's anonymous token.
     */
    @FormUrlEncoded
    @POST("oauth/token")
    fun requestRegisterToken(
            @Field("grant_type") grantType: String,
            @Field("client_id") clientId: String,
            @Field("username") username: String,
            @Field("password") password: String,
            @Field("deviceId") deviceId: String,
            @Field("anonymous") anonToken: String,
            @Field("language") language: String,
            @Field("register_source") source: String,
            @Field("register_type") type: String,
            @Field("register_platform") platform: String
    ): Single<Response<TokenResponse>>

    /**
     * Trades a refresh token for a new TokenResponse, sending the device id as the other grants
     * do.
     */
    @FormUrlEncoded
    @POST("oauth/token")
    fun refreshToken(
            @Field("grant_type") grantType: String,
            @Field("client_id") clientId: String,
            @Field("refresh_token") refreshToken: String,
            @Field("deviceId") deviceId: String
    ): Single<Response<TokenResponse>>

    @POST("users/me/resendVerification")
    fun resendVerification(@Header("Authorization") bearerToken: String): Single<Response<AuthResponse>>

    @Headers("Content-Type: application/json")
    @POST("users/me/changePassword")
    fun changePassword(
        @Header("Authorization") bearerToken: String,
        @Body changePasswordRequestBody: ChangePasswordRequestBody
    ): Single<Response<ElraTecResponse<String>>>

    @Headers("Content-Type: application/json")
    @POST("users/me/changeEmail")
    fun changeEmail(
        @Header("Authorization") bearerToken: String,
        @Body changeEmailRequestBody: ChangeEmailRequestBody
    ): Single<Response<ElraTecResponse<String>>>

    /**
     * No Authorization header is sent, and the client id goes in the query string rather than the
     * JSON body.
     */
    @POST("users/forgotPassword")
    fun forgotPassword(
        @Body forgotPasswordRequestBody: ForgotPasswordRequestBody,
        @Query("clientId") clientId: String
    ): Single<Response<AuthResponse>>

    /**
     * Asks the server whether this Authorization value is still accepted; an error status fails
     * the Single.
     */
    @GET("oauth/check_token")
    fun checkToken(@Header("Authorization") bearerToken: String): Single<AuthResponse>
}
