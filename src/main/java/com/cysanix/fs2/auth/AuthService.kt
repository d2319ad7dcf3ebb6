/*
 * Declares the authentication HTTP calls as suspend functions, and Retrofit builds the
 * implementation from the annotations. Four calls post form fields to the same oauth/token path
 * and differ only in the fields sent and the grant_type the caller passes; each returns a
 * TokenResponse. The users/ calls carry an Authorization header or a clientId query, and the
 * change calls send a serialized request body. Every call returns the raw Response, so callers
 * read the status code and error body themselves.
 */
package com.cysanix.fs2.auth

import com.cysanix.fs.auth.data.model.PublicUserNetworkModel
import com.cysanix.fs.auth.data.model.TokenResponse
import com.cysanix.network2.core.models.NetworkResponse
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.FormUrlEncoded
import retrofit2.http.GET
import retrofit2.http.Field
import retrofit2.http.Header
import retrofit2.http.Headers
import retrofit2.http.POST
import retrofit2.http.Path
import retrofit2.http.Query

internal interface AuthService {

    /**
     * The login parameter goes out as the username form field, beside the password and deviceId.
     */
    @FormUrlEncoded
    @POST("oauth/token")
    suspend fun login(
        @Field("grant_type") grantType: String,
        @Field("client_id") clientId: String,
        @Field("username") login: String,
        @Field("password") password: String,
        @Field("deviceId") deviceId: String
    ): Response<TokenResponse>

    /**
     * Sends no username or password, only client, device and language fields, so the server tells
     * it apart from login by those fields and grant_type.
     */
    @FormUrlEncoded
    @POST("oauth/token")
    suspend fun getAnonymousToken(
        @Field("grant_type") grantType: String,
        @Field("client_id") clientId: String,
        @Field("deviceId") deviceId: String,
        @Field("language") locale: String
    ): Response<TokenResponse>

    /**
     * authorization defaults to null, and Retrofit leaves out a null form field, so "anonymous" is
     * sent only when a token is given.
     */
    @FormUrlEncoded
    @POST("oauth/token")
    suspend fun register(
        @Field("grant_type") grantType: String,
        @Field("client_id") clientId: String,
        @Field("username") email: String,
        @Field("password") password: String,
        @Field("deviceId") deviceId: String,
        @Field("anonymous") authorization: String? = null,
        @Field("language") locale: String
    ): Response<TokenResponse>

    /**
     * Trades the caller's refresh_token for a new TokenResponse.
     */
    @FormUrlEncoded
    @POST("oauth/token")
    suspend fun refreshToken(
        @Field("grant_type") grantType: String,
        @Field("client_id") clientId: String,
        @Field("refresh_token") refreshToken: String,
        @Field("deviceId") deviceId: String
    ): Response<TokenResponse>

    /**
     * authorization goes out verbatim as the Authorization header, so callers supply any scheme
     * prefix.
     */
    @POST("users/me/resendVerification")
    suspend fun resendVerification(
        @Header("Authorization") authorization: String?
    ): Response<Unit>

    /**
     * The fixed Content-Type header marks the ChangePasswordRequestBody as JSON, and the
     * authorization value is sent verbatim.
     */
    @Headers("Content-Type: application/json")
    @POST("users/me/changePassword")
    suspend fun changePassword(
        @Header("Authorization") authorization: String?,
        @Body body: ChangePasswordRequestBody
    ): Response<Unit>

    /**
     * Works like changePassword but sends a ChangeEmailRequestBody.
     */
    @Headers("Content-Type: application/json")
    @POST("users/me/changeEmail")
    suspend fun changeEmail(
        @Header("Authorization") authorization: String?,
        @Body body: ChangeEmailRequestBody
    ): Response<Unit>

    /**
     * Unlike the other header parameters, authorization is non-null here, and all requested ids
     * travel together in the single ids path segment.
     */
    @GET("users/public/{ids}")
    @Headers("Content-Type: application/json")
    suspend fun getPublicUsers(
        @Header("Authorization") authorization: String,
        @Path("ids") userIds: String,
        @Query("clientId") appId: String
    ): Response<NetworkResponse<List<PublicUserNetworkModel>>>

    /**
     * Carries no Authorization header, and clientId travels as a query parameter.
     */
    @POST("users/forgotPassword")
    suspend fun forgotPassword(
        @Body body: ForgotPasswordRequestBody,
        @Query("clientId") clientId: String
    ): Response<Unit>
}
