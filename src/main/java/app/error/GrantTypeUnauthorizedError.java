/*
 * Matching on this class singles out an unauthorized grant type; its one field is the message it
 * was given.
 */
package app.error;

import kotlin.jvm.internal.Intrinsics;

/**
 * Built for grant_type_unauthorized on a 401 response.
 */
public final class GrantTypeUnauthorizedError extends ApiError {
    private final String message;

    public GrantTypeUnauthorizedError(final String errorMessage) {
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
