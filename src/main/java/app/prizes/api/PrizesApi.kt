/*
 * Declares a Retrofit GET that fetches a client's prizes JSON as a single RxJava result.
 */
package app.prizes.api

import com.cysanix.fs.settings.data.prizes.model.ApiPrizes
import io.reactivex.Single
import retrofit2.http.GET
import retrofit2.http.Path

interface PrizesApi {

    @GET("prizes/{clientId}.json")
    fun fetchPrizes(
        @Path("clientId") clientId: String
    ): Single<ApiPrizes>
}
