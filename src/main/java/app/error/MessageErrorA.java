/*
 * Carries a non-null error message: it passes the message to ApiError's constructor and returns
 * the same string from getErrorMessage, rejecting null after super runs.
 */
package app.error;

import kotlin.jvm.internal.Intrinsics;

public final class MessageErrorA extends ApiError {
    private final String message;

    public MessageErrorA(String errorMessage) {
        super(errorMessage);
        Intrinsics.checkNotNullParameter(errorMessage, "errorMessage");
        this.message = errorMessage;
    }

    @Override
    public String getErrorMessage() {
        return this.message;
    }
}
