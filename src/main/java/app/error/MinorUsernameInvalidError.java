/*
 * Matching on this class singles out an invalid minor username; its one field is the message it
 * was given.
 */
package app.error;

import kotlin.jvm.internal.Intrinsics;

/**
 * Built for minor_username_invalid on a 400 response.
 */
public final class MinorUsernameInvalidError extends ApiError {
    private final String message;

    public MinorUsernameInvalidError(final String errorMessage) {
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
