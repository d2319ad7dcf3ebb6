/*
 * Matching on this class singles out an invalid grant; its one field is the given message.
 */
package app.error;

import kotlin.jvm.internal.Intrinsics;

/**
 * Built for invalid_grant on a 400 response.
 */
public final class InvalidGrantError extends ApiError {
    private final String message;

    public InvalidGrantError(final String errorMessage) {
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
