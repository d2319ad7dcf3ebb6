/*
 * Retrofit interface that fetches share config; the clientId argument names the JSON file.
 */
package com.cysanix.elvinix.data.share

import retrofit2.http.GET
import retrofit2.http.Path
import io.reactivex.Observable

interface ShareService {
    @GET("elratec/config/{clientId}.json")
    fun getShareConfig(@Path("clientId") clientId: String): Observable<ShareConfigModel>
}
