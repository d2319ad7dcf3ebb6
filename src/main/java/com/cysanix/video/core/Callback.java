package com.cysanix.video.core;

/** Receives the outcome of a video collection load: a result or the failure. */
public interface Callback<T> {
    void success(Result<T> result);

    void failure(Exception exception);
}
