/*
 * Matching on this class singles out an invalid authorization code; its one field is the message
 * it was given.
 */
package app.error;

import kotlin.jvm.internal.Intrinsics;

/**
 * Built for invalid_authorization_code on a 400 response.
 */
public final class InvalidAuthorizationCodeError extends ApiError {
    private final String message;

    public InvalidAuthorizationCodeError(final String errorMessage) {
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
