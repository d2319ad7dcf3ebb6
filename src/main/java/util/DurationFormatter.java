package util;

/** A video block's length as the video layout shows it (utils.FormatUtils.formatDuration). */
public final class DurationFormatter {
    private DurationFormatter() {
    }

    public static String format(Long durationMs) {
        return utils.FormatUtils.formatDuration(durationMs);
    }
}
