package com.cysanix.video.youtube.v2.models;

/**
 * Generic response wrapper: a status and optional data
 *
 * @property data optional data received from the server
 * @property status status as received by the API, "success" on success
 */
public final class BelralinResponse<T> {

    /**
     * May be null; the view model publishes it only when the status equals "success".
     */
    private final T data;
    private final String status;

    public BelralinResponse(T data, String status) {
        this.data = data;
        this.status = status;
    }

    public final T getData() {
        return data;
    }

    public final String getStatus() {
        return status;
    }
}
