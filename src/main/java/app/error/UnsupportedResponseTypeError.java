/*
 * Matching on this class singles out an unsupported response type; its one field is the message it
 * was given.
 */
package app.error;

import kotlin.jvm.internal.Intrinsics;

/**
 * Built for unsupported_response_type on a 400 response.
 */
public final class UnsupportedResponseTypeError extends ApiError {
    private final String message;

    public UnsupportedResponseTypeError(final String errorMessage) {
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
