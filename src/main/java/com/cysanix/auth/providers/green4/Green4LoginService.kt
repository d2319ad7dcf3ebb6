/*
 * Retrofit declaration of the login call: it sends username and password as a form-encoded POST
 * and emits the parsed Green4LoginResponse once.
 */
package com.cysanix.auth.providers.green4

import io.reactivex.Single
import retrofit2.http.Field
import retrofit2.http.FormUrlEncoded
import retrofit2.http.POST

/**
 * Interface for calling the login endpoint on Green4.
 *
 */
interface Green4LoginService {

    @FormUrlEncoded
    @POST("Umbraco/Api/AuthenticationWebApi/Login")
    fun login(
        @Field("username") username: String,
        @Field("password") password: String
    ): Single<Green4LoginResponse>
}
