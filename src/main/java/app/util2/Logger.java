package app.util2;

import android.util.Log;

/** Logs the player utilities' failures to the Android log. */
public final class Logger {
    private Logger() {
    }

    public static void error(String tag, String message, Throwable throwable) {
        Log.e(tag, message, throwable);
    }
}
