/*
 * Immutable wrapper for the bar response whose only field is the BarModel payload; the constructor
 * rejects a null payload.
 */
package com.cysanix.fs.bar.core.network.model;

import kotlin.jvm.internal.Intrinsics;

/**
 * Data class for BAR response.
 */
public final class BarResponse {
    private final BarModel data;

    public final BarModel getData() {
        return this.data;
    }

    public BarResponse(BarModel data) {
        super();
        Intrinsics.checkNotNullParameter(data, "data");
        this.data = data;
    }
}
