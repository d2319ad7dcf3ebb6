/*
 * Matching on this class singles out a missing grant type; its one field is the message it was
 * given.
 */
package app.error;

import kotlin.jvm.internal.Intrinsics;

/**
 * Built for grant_type_missing on a 401 response.
 */
public final class GrantTypeMissingError extends ApiError {
    private final String message;

    public GrantTypeMissingError(final String errorMessage) {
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
