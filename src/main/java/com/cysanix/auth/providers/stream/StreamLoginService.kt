package com.cysanix.auth.providers.stream

import io.reactivex.Single
import retrofit2.http.Body
import retrofit2.http.POST

/** The Stream login endpoint, relative to the Stream auth URL; the session also comes back as cookies. */
interface StreamLoginService {

    @POST("api/session/login")
    fun login(@Body body: StreamLoginRequest): Single<StreamLoginResponse>
}
