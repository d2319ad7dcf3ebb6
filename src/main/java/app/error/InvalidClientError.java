/*
 * Matching on this class singles out an invalid client; its one field is the message it was given.
 */
package app.error;

import kotlin.jvm.internal.Intrinsics;

/**
 * Built for invalid_client on a 401 response.
 */
public final class InvalidClientError extends ApiError {
    private final String message;

    public InvalidClientError(final String errorMessage) {
        super(errorMessage);
        // A null message throws here, so getErrorMessage never returns null.
        Intrinsics.checkNotNullParameter(errorMessage, "errorMessage");
        this.message = errorMessage;
    }

    @Override
    public String getErrorMessage() {
        return this.message;
    }
}
