/*
 * Error for a 400 answer with code device_id_missing; it stores the server's message and returns
 * it from getErrorMessage.
 */
package app.error;

import kotlin.jvm.internal.Intrinsics;

public final class DeviceIdMissingError extends ApiError {
    private final String message;

    public DeviceIdMissingError(final String errorMessage) {
        super(errorMessage);
        Intrinsics.checkNotNullParameter(errorMessage, "errorMessage");
        this.message = errorMessage;
    }

    @Override
    public String getErrorMessage() {
        return this.message;
    }
}
