/*
 * Retrofit endpoints the provider calls for password, social and ElraTec logins, each giving one
 * RxJava Single of a wrapped response.
 */
package com.cysanix.auth.providers.sportsAlliance

import com.cysanix.network2.core.models.NetworkResponse
import retrofit2.http.Body
import retrofit2.http.Field
import retrofit2.http.FormUrlEncoded
import retrofit2.http.Headers
import retrofit2.http.POST
import retrofit2.http.Path
import io.reactivex.Single

interface SportsAllianceLoginService {
    @POST("v1/login")
    fun login(@Body body: SportsAllianceLoginRequest): Single<NetworkResponse<SportsAllianceLogin>>

    /**
     * Takes a token, device id and optaId; the provider turns the reply into an
     * ElraTecLinkResponse.
     */
    @POST("v1/login/elratec")
    fun loginToElraTec(@Body body: SportsAllianceElraTecLoginRequest): Single<NetworkResponse<SportsAllianceElraTecLogin>>

    /**
     * Sent form-encoded rather than as JSON, with optaId in the path and each other argument as a
     * capitalised form field.
     */
    @POST("v1/authentication/socialsignin/{optaId}")
    @FormUrlEncoded
    @Headers("content-type: application/x-www-form-urlencoded")
    fun socialLogin(
        @Path("optaId") optaId: String,
        @Field("Forename") firstName: String,
        @Field("Surname") lastName: String,
        @Field("Email") email: String,
        @Field("SocialProvider") socialProvider: String,
        @Field("ProviderKey") providerKey: String,
        @Field("AccessToken") accessToken: String
    ): Single<NetworkResponse<SportsAllianceLogin>>

}
