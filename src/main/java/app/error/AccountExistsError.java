/*
 * Matching on this class singles out an account that already exists; its one field is the given
 * message.
 */
package app.error;

import kotlin.jvm.internal.Intrinsics;

/**
 * Built for account_exists on a 400 response.
 */
public final class AccountExistsError extends ApiError {
    private final String message;

    public AccountExistsError(final String errorMessage) {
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
