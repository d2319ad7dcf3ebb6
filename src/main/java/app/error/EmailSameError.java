/*
 * Error for a 400 answer with code email_same, keeping the server's message and returning it from
 * getErrorMessage.
 */
package app.error;

import kotlin.jvm.internal.Intrinsics;

public final class EmailSameError extends ApiError {
    private final String message;

    public EmailSameError(final String errorMessage) {
        super(errorMessage);
        Intrinsics.checkNotNullParameter(errorMessage, "errorMessage");
        this.message = errorMessage;
    }

    @Override
    public String getErrorMessage() {
        return this.message;
    }
}
