/*
 * Error for a 400 answer with code user_id_invalid, holding the server's message for
 * getErrorMessage to return.
 */
package app.error;

import kotlin.jvm.internal.Intrinsics;

public final class UserIdInvalidError extends ApiError {
    private final String message;

    public UserIdInvalidError(final String errorMessage) {
        super(errorMessage);
        Intrinsics.checkNotNullParameter(errorMessage, "errorMessage");
        this.message = errorMessage;
    }

    @Override
    public String getErrorMessage() {
        return this.message;
    }
}
