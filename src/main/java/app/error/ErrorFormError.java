/*
 * Matching on this class singles out a form error; its one field is the message it was given.
 */
package app.error;

import kotlin.jvm.internal.Intrinsics;

/**
 * Built for error_form on a 400 response.
 */
public final class ErrorFormError extends ApiError {
    private final String message;

    public ErrorFormError(final String errorMessage) {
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
