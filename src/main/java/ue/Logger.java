/*
 * Gates log output behind an enabled flag, off by default, and forwards each message to a LogSink
 * at the verbose, debug, info or error level. The formatted variants call String.format only when
 * enabled, so a disabled logger skips the formatting. getInstance lazily creates one shared logger
 * with the default sink, using double-checked locking on the volatile field. The public
 * constructor makes separate loggers and falls back to LogSink.getDefault for a null sink.
 */
package ue;

import java.util.Locale;

public class Logger {

	private static volatile Logger instance;

    private final LogSink delegate;

	private boolean enabled = false;

    public Logger(LogSink sink) {
        this.delegate = sink == null ? LogSink.getDefault() : sink;
    }

    private Logger() {
        this(null);
    }

    public static Logger getInstance() {

		if (instance == null) {
			synchronized (Logger.class) {
				if (instance == null) {
                    instance = new Logger();
				}
			}
		}
		return instance;
	}

	public void logVerbose(String msg) {
		if (enabled) delegate.verbose(msg);
	}

	public void logVerboseFormatted(String format, Object... args) {
		// Locale.ENGLISH keeps number formatting fixed whatever the device locale, so %.1f with
		// 1.5 always gives 1.5.
		if (enabled) delegate.verbose(String.format(Locale.ENGLISH, format, args));
	}

	public void logDebug(String msg) {
		if (enabled) delegate.debug(msg);
	}

	public void logDebugFormatted(String format, Object... args) {
		if (enabled) delegate.debug(String.format(Locale.ENGLISH, format, args));
	}

	public void logInfo(String msg) {
		if (enabled) delegate.info(msg);
	}

	public void logInfoFormatted(String format, Object... args) {
		if (enabled) delegate.info(String.format(Locale.ENGLISH, format, args));
	}

	public boolean isEnabled() {
		return enabled;
	}

	public void setEnabled(boolean enabled) {
		this.enabled = enabled;
	}

	public void logError(String msg) {
		if (enabled) delegate.error(msg);
	}

	public void logErrorFormatted(String format, Object... args) {
		if (enabled) delegate.error(String.format(Locale.ENGLISH, format, args));
	}
}
