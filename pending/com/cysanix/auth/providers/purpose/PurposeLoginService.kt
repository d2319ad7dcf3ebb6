package com.cysanix.auth.providers.purpose

import retrofit2.http.Body
import retrofit2.http.POST
import ur.p_2

interface PurposeLoginService {

    @POST("jwt-api/login")
    fun login(@Body body: PurposeLoginBody): p_2<PurposeLoginResponse>
}
