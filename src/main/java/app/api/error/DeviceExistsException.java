/*
 * ApiException returned by parseError for a Conflict status whose error code is device_exists,
 * keeping its message.
 */
package app.api.error;

import kotlin.jvm.internal.Intrinsics;

public final class DeviceExistsException extends ApiException {

    private final String errorMessage;

    public DeviceExistsException(String errorMessage) {
        super(errorMessage);
        Intrinsics.checkNotNullParameter(errorMessage, "errorMessage");

        this.errorMessage = errorMessage;
    }

}
