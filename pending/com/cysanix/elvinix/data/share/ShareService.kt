package com.cysanix.elvinix.data.share

import retrofit2.http.GET
import retrofit2.http.Path
import ur.j_2

interface ShareService {
    /**
     * Retrofit URL-encodes clientId before substituting it into the path.
     */
    @GET("elratec/config/{clientId}.json")
    fun getShareConfig(@Path("clientId") clientId: String): j_2<ShareConfigModel>
}
