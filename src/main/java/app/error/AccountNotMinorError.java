/*
 * Matching on this class singles out the not-minor account case; its one field is the given
 * message.
 */
package app.error;

import kotlin.jvm.internal.Intrinsics;

/**
 * Built for account_not_minor on a 403 response.
 */
public final class AccountNotMinorError extends ApiError {
    private final String message;

    public AccountNotMinorError(final String errorMessage) {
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
