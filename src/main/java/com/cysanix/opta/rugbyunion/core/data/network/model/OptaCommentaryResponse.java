/*
 * Holds one commentary model under data. The constructor rejects a null value through the Kotlin
 * null check.
 */
package com.cysanix.opta.rugbyunion.core.data.network.model;

import kotlin.jvm.internal.Intrinsics;

public final class OptaCommentaryResponse {
    private final OptaCommentaryNetworkModel data;

    public OptaCommentaryResponse(OptaCommentaryNetworkModel data) {
        Intrinsics.checkNotNullParameter(data, "data");
        this.data = data;
    }

    public final OptaCommentaryNetworkModel getData() {
        return this.data;
    }
}
