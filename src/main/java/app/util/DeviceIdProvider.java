package app.util;

import java.io.File;

import util.DeviceIdentifier;

/** The installation id (see util.DeviceIdentifier) for Java callers. */
public final class DeviceIdProvider {
    public static final DeviceIdProvider instance = new DeviceIdProvider();

    private DeviceIdProvider() {
    }

    public final String getDeviceId(File filesDir) {
        return DeviceIdentifier.deviceId(filesDir);
    }
}
