/*
 * Declares one Retrofit GET that fetches odds for a client and market ids, both as path segments,
 * with no Authorization header.
 */
package com.cysanix.fs.betting.data.network;

import com.cysanix.fs.betting.data.network.model.OddsResponse;

import io.reactivex.Single;

import retrofit2.http.GET;
import retrofit2.http.Path;

public interface BettingService {
    @GET(value="v1/odds/{client}/opta/{marketIds}")
    public Single<OddsResponse> getOdds(@Path(value="marketIds") String marketIds, @Path(value="client") String client);
}
