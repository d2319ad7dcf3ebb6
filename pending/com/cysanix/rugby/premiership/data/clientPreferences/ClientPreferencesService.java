package com.cysanix.rugby.premiership.data.clientPreferences;

import com.cysanix.network.core.NetworkResponse;
import com.cysanix.rugby.premiership.data.clientPreferences.models.ClientPreference;
import com.cysanix.rugby.premiership.data.clientPreferences.models.ClientPreferencesRequestBody;

import io.reactivex.Single;

import java.util.List;

import p0.g0.a_2;
import p0.g0.f;
import p0.g0.i;
import p0.g0.o;
import p0.g0.t;

public interface ClientPreferencesService {
    /**
     * Writing needs an authorization header. The read below uses only the clientId query and sends
     * no authorization.
     */
    @o("/v1/clientpreferences")
    Single<NetworkResponse<String>> setClientPreferences(@i("authorization") String authorization, @a_2 ClientPreferencesRequestBody body);

    @f("/v1/clientpreferences")
    Single<NetworkResponse<List<ClientPreference>>> getClientPreferences(@t("clientId") String clientId);
}
