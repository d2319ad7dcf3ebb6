/*
 * Declares a Retrofit GET that fetches odds for one client and a market id path segment as a
 * single RxJava response.
 */
package app.betting.api

import com.cysanix.fs.betting.data.network.model.OddsResponse
import retrofit2.http.GET
import retrofit2.http.Path
import io.reactivex.Single

interface OddsApi {
    @GET("v1/odds/{client}/opta/{marketIds}")
    fun getOdds(
        @Path("marketIds") marketIds: String,
        @Path("client") client: String
    ): Single<OddsResponse>
}
