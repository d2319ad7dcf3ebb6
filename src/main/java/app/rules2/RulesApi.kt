/*
 * Retrofit endpoint that fetches one client's rule list as JSON through an RxJava Observable.
 */
package app.rules2

import com.cysanix.fs.settings.data.rules.network.model.RuleNetworkModel
import io.reactivex.Observable
import retrofit2.http.GET
import retrofit2.http.Path

interface RulesApi {
    @GET("rules/{clientId}.json")
    fun fetchRules(@Path("clientId") clientId: String): Observable<List<RuleNetworkModel>>
}
