/*
 * Declares the Retrofit calls for the authentication backend. Four methods post form-encoded
 * fields to the same oauth/token endpoint and differ only in the fields they send; the rest target
 * users/ endpoints. Each returns an RxJava Single wrapping a Retrofit Response, so callers see the
 * HTTP status and error body and not only the parsed model. The calls that take an Authorization
 * header send the string exactly as passed, so the caller must supply the full header value.
 */
package com.cysanix.fs.auth.data.network;

import com.cysanix.fs.auth.data.model.AuthResponse;
import com.cysanix.fs.auth.data.model.ChangeEmailRequestBody;
import com.cysanix.fs.auth.data.model.ChangePasswordRequestBody;
import com.cysanix.fs.auth.data.model.ElraTecResponse;
import com.cysanix.fs.auth.data.model.ForgotPasswordRequestBody;
import com.cysanix.fs.auth.data.model.PublicUserNetworkModel;
import com.cysanix.fs.auth.data.model.TokenResponse;

import io.reactivex.Single;

import java.util.List;

import retrofit2.Response;
import retrofit2.http.Body;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.Header;
import retrofit2.http.Headers;
import retrofit2.http.POST;
import retrofit2.http.Path;
import retrofit2.http.Query;

/**
 * Service for network requests to authentication endpoints.
 *
 * @see AuthResponse
 * @see TokenResponse
 */
public interface AuthService {

    /**
     * Sends no username or password, only the client, device id and language. The grant_type value
     * comes from the caller.
     */
    @FormUrlEncoded
    @POST("oauth/token")
    Single<Response<TokenResponse>> getAnonymousToken(@Field("grant_type") String grantType, @Field("client_id") String clientId, @Field("deviceId") String deviceId, @Field("language") String language);



    /**
     * Same endpoint as the anonymous token call, with the user's username and password added to
     * the form.
     */
    @FormUrlEncoded
    @POST("oauth/token")
    Single<Response<TokenResponse>> login(@Field("grant_type") String grantType, @Field("client_id") String clientId, @Field("username") String username, @Field("password") String password, @Field("deviceId") String deviceId);


    /**
     * Unlike login, also sends the anonymous and language fields, both as plain strings.
     */
    @FormUrlEncoded
    @POST("oauth/token")
    Single<Response<TokenResponse>> register(@Field("grant_type") String grantType, @Field("client_id") String clientId, @Field("username") String username, @Field("password") String password, @Field("deviceId") String deviceId, @Field("anonymous") String anonymous, @Field("language") String language);


    /**
     * Exchanges a refresh_token for new tokens without sending any user credentials.
     */
    @FormUrlEncoded
    @POST("oauth/token")
    Single<Response<TokenResponse>> refreshToken(@Field("grant_type") String grantType, @Field("client_id") String clientId, @Field("refresh_token") String refreshToken, @Field("deviceId") String deviceId);


    /**
     * The body is serialized by the configured converter, and clientId goes in the query string.
     * No Authorization header is sent.
     */
    @POST("users/forgotPassword")
    Single<Response<AuthResponse>> forgotPassword(@Body ForgotPasswordRequestBody requestBody, @Query("clientId") String clientId);


    /**
     * Posts no body; only the Authorization header identifies the user.
     */
    @POST("users/me/resendVerification")
    Single<Response<AuthResponse>> resendVerification(@Header("Authorization") String bearerToken);





    /**
     * The Content-Type is set explicitly, and the reply wraps a String in ElraTecResponse.
     */
    @POST("users/me/changePassword")
    @Headers("Content-Type: application/json")
    Single<Response<ElraTecResponse<String>>> changePassword(@Header("Authorization") String bearerToken, @Body ChangePasswordRequestBody requestBody);

    @POST("users/me/changeEmail")
    @Headers("Content-Type: application/json")
    Single<Response<ElraTecResponse<String>>> changeEmail(@Header("Authorization") String bearerToken, @Body ChangeEmailRequestBody requestBody);

    /**
     * All ids go into the single {ids} path segment, so the caller must join them into one string
     * before the call.
     */
    @GET("users/public/{ids}")
    @Headers("Content-Type: application/json")
    Single<Response<ElraTecResponse<List<PublicUserNetworkModel>>>> getPublicUsers(@Header("Authorization") String bearerToken, @Path("ids") String userIds, @Query("clientId") String clientId);

}
