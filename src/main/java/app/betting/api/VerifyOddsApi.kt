/*
 * Declares a Retrofit GET on v1/odds that sends the given token string as the Authorization
 * header.
 */
package app.betting.api

import com.cysanix.fs.betting.data.network.model.VerifyOddsResponse
import retrofit2.http.GET
import retrofit2.http.Header
import io.reactivex.Single

interface VerifyOddsApi {
    @GET("v1/odds")
    fun verifyOdds(
        @Header("Authorization") bearerToken: String
    ): Single<VerifyOddsResponse>
}
