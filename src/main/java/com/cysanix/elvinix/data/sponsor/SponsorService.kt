/*
 * Retrofit interface with predictor and motm sponsor endpoints; each fetches a JSON file named by
 * filename, and SponsorRepository passes the client id there.
 */
package com.cysanix.elvinix.data.sponsor

import retrofit2.http.GET
import retrofit2.http.Path
import io.reactivex.Observable

interface SponsorService {

    @GET("elratec/sponsors/predictors/{filename}.json")
    fun getSponsors(@Path("filename") filename: String): Observable<SponsorModel>

    @GET("elratec/sponsors/motm/{filename}.json")
    fun getMotmSponsors(@Path("filename") filename: String): Observable<SponsorModel>

}
