package utils

import java.util.concurrent.TimeUnit

/** Formatting of what the bridge (CMS) layouts show about a block. */
object FormatUtils {
    /** A video's length as "m:ss", or "h:mm:ss" from an hour up; null when it is unknown or negative. */
    @JvmStatic
    fun formatDuration(durationMs: Long?): String? {
        if (durationMs == null || durationMs < 0) return null
        val hours = TimeUnit.MILLISECONDS.toHours(durationMs)
        val minutes = TimeUnit.MILLISECONDS.toMinutes(durationMs) % 60
        val seconds = TimeUnit.MILLISECONDS.toSeconds(durationMs) % 60
        return if (hours > 0) "%d:%02d:%02d".format(hours, minutes, seconds) else "%d:%02d".format(minutes, seconds)
    }
}
