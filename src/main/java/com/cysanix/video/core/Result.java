package com.cysanix.video.core;

/** A successful load's data, as handed to {@link Callback#success}. */
public final class Result<T> {
    private final T data;

    public Result(T data) {
        this.data = data;
    }

    public T getData() {
        return this.data;
    }
}
