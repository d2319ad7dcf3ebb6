package app.betting.api

import com.cysanix.fs.betting.data.network.model.VerifyOddsResponse
import retrofit2.http.GET
import retrofit2.http.Header
import ur.p_2

interface VerifyOddsApi {
    @GET("v1/odds")
    fun verifyOdds(
        @Header("Authorization") bearerToken: String
    ): p_2<VerifyOddsResponse>
}
