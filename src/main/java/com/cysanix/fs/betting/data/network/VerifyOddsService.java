/*
 * Declares one Retrofit GET to v1/odds that sends only the Authorization header, exactly as
 * passed.
 */
package com.cysanix.fs.betting.data.network;

import com.cysanix.fs.betting.data.network.model.VerifyOddsResponse;

import io.reactivex.Single;

import retrofit2.http.GET;
import retrofit2.http.Header;

public interface VerifyOddsService {
    @GET(value="v1/odds")
    public Single<VerifyOddsResponse> verifyOdds(@Header(value="Authorization") String token);
}
