/*
 * Retrofit interface that fetches the pundits JSON as an RxJava Observable of PunditResponse.
 */
package com.cysanix.elvinix.data.pundits

import retrofit2.http.GET
import io.reactivex.Observable

interface PunditService {

    @GET("elratec/world-cup/pundits/pundits.json")
    fun getPundits(): Observable<PunditResponse>

}
