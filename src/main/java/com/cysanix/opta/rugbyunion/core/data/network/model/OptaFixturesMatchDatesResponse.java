/*
 * Holds the list of match date strings under data. The constructor rejects a null list but does
 * not check the list's elements.
 */
package com.cysanix.opta.rugbyunion.core.data.network.model;

import java.util.List;

import kotlin.jvm.internal.Intrinsics;

public final class OptaFixturesMatchDatesResponse {
    private final List<String> data;

    public OptaFixturesMatchDatesResponse(List<String> data) {
        Intrinsics.checkNotNullParameter(data, "data");
        this.data = data;
    }

    public final List<String> getData() {
        return this.data;
    }
}
