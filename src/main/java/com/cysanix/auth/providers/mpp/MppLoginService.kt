package com.cysanix.auth.providers.mpp

import io.reactivex.Single
import retrofit2.http.Body
import retrofit2.http.POST

/** The MPP login endpoint, relative to the MPP auth URL. */
interface MppLoginService {

    @POST("api/login")
    fun login(@Body body: MppLoginRequest): Single<MppLoginResponse>
}
