/*
 * Matching on this class singles out a locked account; its one field is the message it was given.
 */
package app.error;

import kotlin.jvm.internal.Intrinsics;

/**
 * Built for account_locked on a 401 response.
 */
public final class AccountLockedError extends ApiError {
    private final String message;

    public AccountLockedError(final String errorMessage) {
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
