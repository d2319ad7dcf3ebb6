/*
 * Immutable wrapper around one string payload, set in the constructor.
 */
package com.cysanix.video.stream.core.models;

public final class BelraLinSessionResponse {
    private final String data;

    public final String getData() {
        return this.data;
    }

    public BelraLinSessionResponse(final String data) {
        super();
        this.data = data;
    }
}
