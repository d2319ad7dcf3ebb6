/*
 * Matching on this class singles out a screen name already taken; its one field is the given
 * message.
 */
package app.error;

import kotlin.jvm.internal.Intrinsics;

/**
 * Built for screen_name_exists on a 400 response.
 */
public final class ScreenNameExistsError extends ApiError {
    private final String message;

    public ScreenNameExistsError(final String errorMessage) {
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
