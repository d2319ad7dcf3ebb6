package com.cysanix.opta.rugbyunion.core.data.network.model;

import java.util.List;

import k0.s.c.j;

/**
 * The match dates come as raw strings. Nothing here parses them or checks their format.
 */
public final class OptaFixturesMatchDatesResponse {
    private final List<String> data;

    public OptaFixturesMatchDatesResponse(List<String> data) {
        j.e(data, "data");
        this.data = data;
    }

    public final List<String> getData() {
        return this.data;
    }
}
