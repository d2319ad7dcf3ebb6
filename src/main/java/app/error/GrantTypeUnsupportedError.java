/*
 * Matching on this class singles out an unsupported grant type; its one field is the message it
 * was given.
 */
package app.error;

import kotlin.jvm.internal.Intrinsics;

/**
 * Built for grant_type_unsupported on a 400 response.
 */
public final class GrantTypeUnsupportedError extends ApiError {
    private final String message;

    public GrantTypeUnsupportedError(final String errorMessage) {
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
