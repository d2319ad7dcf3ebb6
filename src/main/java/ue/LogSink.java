/*
 * Routes Logger's messages through four level methods. getDefault hands out one shared
 * AndroidLogSink, which maps each level to the matching android.util.Log call.
 */
package ue;

import android.util.Log;

/** Where Logger's output goes; the default writes to the Android log under one tag. */
public interface LogSink {
    void verbose(String msg);

    void debug(String msg);

    void info(String msg);

    void error(String msg);

    /**
     * Returns the same instance on every call.
     */
    static LogSink getDefault() {
        return AndroidLogSink.INSTANCE;
    }

    final class AndroidLogSink implements LogSink {
        static final AndroidLogSink INSTANCE = new AndroidLogSink();
        /**
         * Every level logs under this tag, so all output filters under one name in logcat.
         */
        private static final String TAG = "Logger";

        /**
         * Private, so INSTANCE stays the only AndroidLogSink.
         */
        private AndroidLogSink() {
        }

        @Override
        public void verbose(String msg) {
            Log.v(TAG, msg);
        }

        @Override
        public void debug(String msg) {
            Log.d(TAG, msg);
        }

        @Override
        public void info(String msg) {
            Log.i(TAG, msg);
        }

        @Override
        public void error(String msg) {
            Log.e(TAG, msg);
        }
    }
}
