/*
 * Holds a response payload and its status string and exposes both through BridgeNetworkResponse.
 */
package com.cysanix.bridge.core.data;

import com.cysanix.bridge.core.domain.models.BridgeNetworkResponse;

import kotlin.jvm.internal.Intrinsics;

/**
 * Data class for network responses.
 */
public final class BridgeApiNetworkResponse<T> implements BridgeNetworkResponse<T> {
    private final T data;
    private final String status;

    @Override
    public T getData() {
        return data;
    }


    @Override
    public String getStatus() {
        return status;
    }

    public BridgeApiNetworkResponse(T data, String status) {
        super();
        // Only status is checked: a null status throws, while a null data still forms a response.
        Intrinsics.checkParameterIsNotNull(status, "status");
        this.data = data;
        this.status = status;
    }
}
