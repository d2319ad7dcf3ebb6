/*
 * Matching on this class singles out an invalid redirect URI; its one field is the message it was
 * given.
 */
package app.error;

import kotlin.jvm.internal.Intrinsics;

/**
 * Built for invalid_redirect_uri on a 400 response.
 */
public final class InvalidRedirectUriError extends ApiError {
    private final String message;

    public InvalidRedirectUriError(final String errorMessage) {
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
