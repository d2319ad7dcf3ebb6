/*
 * Retrofit declarations for the client preferences endpoint, returning RxJava types. The POST
 * sends a request body with an authorization header and completes without a value, and the GET
 * fetches the preference list for a clientId query parameter.
 */
package jallelix

import com.cysanix.network2.core.models.NetworkResponse
import com.cysanix.rugby.premiership.data.clientPreferences.models.ClientPreference
import com.cysanix.rugby.premiership.data.clientPreferences.models.ClientPreferencesRequestBody
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.Header
import retrofit2.http.POST
import retrofit2.http.Query
import io.reactivex.Completable
import io.reactivex.Single

interface ClientPreferencesApi {

    @POST("/v1/clientpreferences")
    fun updateClientPreferences(
        @Header("authorization") bearer: String,
        @Body preferences: ClientPreferencesRequestBody
    ): Completable

    @GET("/v1/clientpreferences")
    fun getClientPreferences(
        @Query("clientId") clientId: String,
    ): Single<NetworkResponse<List<ClientPreference>>>

}
