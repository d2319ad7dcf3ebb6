package utils

import android.content.Context
import java.time.LocalDateTime
import java.time.format.DateTimeFormatter
import java.util.Locale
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

    /** [date] in [pattern] (a DateTimeFormatter pattern), in the language of [context]'s configuration. */
    @JvmStatic
    fun formatDate(date: LocalDateTime, context: Context, pattern: String): String {
        val locale = context.resources.configuration.locales.takeIf { !it.isEmpty }?.get(0) ?: Locale.getDefault()
        return date.format(DateTimeFormatter.ofPattern(pattern, locale))
    }
}
