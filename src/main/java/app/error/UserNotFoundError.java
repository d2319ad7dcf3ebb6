/*
 * Matching on this class singles out a user that was not found; its one field is the given
 * message.
 */
package app.error;

import kotlin.jvm.internal.Intrinsics;

/**
 * Built for user_not_found on a 404 response.
 */
public final class UserNotFoundError extends ApiError {
    private final String message;

    public UserNotFoundError(final String errorMessage) {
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
