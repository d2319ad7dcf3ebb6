/*
 * Retrofit calls that store and read client preferences, each returned as an RxJava Single of
 * NetworkResponse. Posting requires an authorization header, while reading takes only a clientId
 * query.
 */
package com.cysanix.rugby.premiership.data.clientPreferences;

import com.cysanix.network2.core.models.NetworkResponse;
import com.cysanix.rugby.premiership.data.clientPreferences.models.ClientPreference;
import com.cysanix.rugby.premiership.data.clientPreferences.models.ClientPreferencesRequestBody;

import io.reactivex.Single;

import java.util.List;

import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.Header;
import retrofit2.http.POST;
import retrofit2.http.Query;

public interface ClientPreferencesService {
    /**
     * The leading slash makes Retrofit resolve this path from the host root, dropping any path
     * that is part of the base URL.
     */
    @POST("/v1/clientpreferences")
    Single<NetworkResponse<String>> setClientPreferences(@Header("authorization") String authorization, @Body ClientPreferencesRequestBody body);

    @GET("/v1/clientpreferences")
    Single<NetworkResponse<List<ClientPreference>>> getClientPreferences(@Query("clientId") String clientId);
}
