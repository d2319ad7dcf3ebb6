/*
 * Carries two image URL variants. Neither one is null-checked, unlike the data in the response
 * wrappers.
 */
package com.cysanix.opta.rugbyunion.core.data.network.model;

import com.google.gson.annotations.SerializedName;

public final class OptaImageUrls {
    @SerializedName("DEFAULT")
    private final String default_;
    @SerializedName("ON_DARK")
    private final String onDark;

    public OptaImageUrls(String default_, String onDark) {
        this.default_ = default_;
        this.onDark = onDark;
    }

    public final String getDefault() {
        return this.default_;
    }

    public final String getOnDark() {
        return this.onDark;
    }
}
