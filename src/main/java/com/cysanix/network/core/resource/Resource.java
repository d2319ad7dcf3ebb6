package com.cysanix.network.core.resource;

import app.resource.Status;

/**
 * A load result of the network core: its status, the data (may be null) and, for ERROR, the
 * failure.
 */
public final class Resource<T> {
    private final Status status;
    private final T data;
    private final Throwable error;

    public Resource(Status status, T data, Throwable error) {
        this.status = status;
        this.data = data;
        this.error = error;
    }

    public Status getStatus() {
        return status;
    }

    public T getData() {
        return data;
    }

    public Throwable getError() {
        return error;
    }
}
