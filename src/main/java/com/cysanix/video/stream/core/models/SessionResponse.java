/*
 * Parsed session check result holding a status code, a session string and the current customer
 * session, using capitalised JSON keys mapped by Gson.
 */
package com.cysanix.video.stream.core.models;

import com.google.gson.annotations.SerializedName;

public final class SessionResponse {
    @SerializedName(value = "Status")
    private final Status status;
    @SerializedName(value = "KSession")
    private final String kSession;
    @SerializedName(value = "CurrentCustomerSession")
    private final CurrentCustomerSession currentCustomerSession;

    public final Status getStatus() {
        return this.status;
    }

    public final String getKSession() {
        return this.kSession;
    }

    public final CurrentCustomerSession getCurrentCustomerSession() {
        return this.currentCustomerSession;
    }

    public SessionResponse(final Status status, final String kSession, final CurrentCustomerSession currentCustomerSession) {
        super();
        this.status = status;
        this.kSession = kSession;
        this.currentCustomerSession = currentCustomerSession;
    }

    /**
     * Gson matches the JSON string to a constant, e.g. "2" gives NO_ENTITLEMENT. ordinal() does
     * not equal the code: GRANTED is ordinal 0 but code "-1". A value outside "-1" to "4" has no
     * constant and comes out as null.
     */
    public enum Status {
        @SerializedName(value = "-1")
        GRANTED,
        @SerializedName(value = "0")
        NO_ACTIVE_SESSION,
        @SerializedName(value = "1")
        NO_SUBSCRIPTION,
        @SerializedName(value = "2")
        NO_ENTITLEMENT,
        @SerializedName(value = "3")
        BLOCKED,
        @SerializedName(value = "4")
        TOO_MANY_LOGINS
    }
}
