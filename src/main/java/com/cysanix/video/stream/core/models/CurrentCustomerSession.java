package com.cysanix.video.stream.core.models;

import com.google.gson.annotations.SerializedName;

/** The customer that a stream session was granted to; its id is kept in the preferences. */
public final class CurrentCustomerSession {
    @SerializedName(value = "CustomerId")
    private final String customerId;

    public CurrentCustomerSession(final String customerId) {
        this.customerId = customerId;
    }

    public final String getCustomerId() {
        return this.customerId;
    }
}
