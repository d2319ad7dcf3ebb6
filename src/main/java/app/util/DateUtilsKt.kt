/*
 * Date and time helpers built on java.time, Calendar and SimpleDateFormat. They copy and shift
 * Calendars, split seconds or a duration into clock parts, format and parse date strings, check
 * for the same day, and pick English ordinal suffixes. The functions share no state, and the ones
 * that read the current time use the system clock and default zone.
 */
@file:JvmName("DateUtilsKt")

package app.util

import java.text.SimpleDateFormat
import java.time.Duration
import java.time.LocalDateTime
import java.time.ZoneId
import java.time.ZonedDateTime
import java.time.format.DateTimeFormatter
import java.util.Calendar
import java.util.Date
import java.util.Locale
import java.util.concurrent.TimeUnit

/**
 * Works on a clone, so the receiver Calendar is left unchanged and the shifted copy is returned.
 */
fun Calendar.addCalendarField(field: Int, amount: Int) = (clone() as Calendar).apply {
    add(field, amount)
}

/**
 * Example with ":" as the delimiter: 3725 gives hours 1, minutes 62 - 60 = 2 and seconds 5, so
 * "01:02:05"; 125 gives "02:05" because zero hours are left out.
 */
fun formatDurationSeconds(seconds: Int, delimiter: String): String {
    val ms = seconds.toLong()
    val hours = TimeUnit.SECONDS.toHours(ms)
    val minutes = TimeUnit.SECONDS.toMinutes(ms) - TimeUnit.HOURS.toMinutes(hours)
    val sec = ms % 60

    return "${if(hours > 0) String.format("%02d$delimiter", hours) else ""}${String.format("%02d$delimiter", minutes)}${String.format("%02d", sec)}"
}

/**
 * Formats [date] with [pattern] and lowercases the AM/PM markers.
 */
fun formatDateTime(date: LocalDateTime, pattern: String): String =
    DateTimeFormatter.ofPattern(pattern).format(date).replace("AM", "am").replace("PM", "pm")

/**
 * e.g. "2023-04-14T23:42:43.162-05:00[US/Eastern]"
 */
fun parseZonedDateTime(date: String): LocalDateTime =
    LocalDateTime.ofInstant(
        ZonedDateTime
            .parse(date, DateTimeFormatter.ISO_ZONED_DATE_TIME)
            .toInstant(),
        ZoneId.systemDefault()
    )

/**
 * Compares year and day of year with the current system-clock date, so the time of day is ignored.
 */
fun LocalDateTime.isToday(): Boolean {
    val today = LocalDateTime.now()
    return dayOfYear == today.dayOfYear && year == today.year
}

fun LocalDateTime.isSameDay(otherDateTime: LocalDateTime) = toLocalDate() == otherDateTime.toLocalDate()

fun Calendar.subtractCalendarField(field: Int, amount: Int): Calendar = addCalendarField(field, -amount)

/**
 * Returns the days, hours, minutes and seconds from now until [dateTime], or null if it has passed.
 */
fun timeUntil(
    dateTime: LocalDateTime
): TimeLeft? {
    // Example: 90061 seconds left splits into 1 day, 25 - 24 = 1 hour, 1501 - 1440 - 60 = 1 minute
    // and 1 second; any fraction of a second is dropped.
    val duration = Duration.between(LocalDateTime.now(), dateTime)
    if (duration.isNegative) return null

    val totalSeconds = duration.seconds
    val days = TimeUnit.SECONDS.toDays(totalSeconds)
    val hours = TimeUnit.SECONDS.toHours(totalSeconds) - TimeUnit.DAYS.toHours(days)
    val minutes = TimeUnit.SECONDS.toMinutes(totalSeconds) - TimeUnit.DAYS.toMinutes(days) -
        TimeUnit.HOURS.toMinutes(hours)
    val seconds = totalSeconds - TimeUnit.DAYS.toSeconds(days) - TimeUnit.HOURS.toSeconds(hours) -
        TimeUnit.MINUTES.toSeconds(minutes)

    return TimeLeft(
        days.toInt(),
        hours.toInt(),
        minutes.toInt(),
        seconds.toInt()
    )
}

fun Date.toCalendar(): Calendar = Calendar.getInstance().also { calendar ->
    calendar.time = this
}

/**
 * Checks the decimal text, so 11, 12, 13 and numbers ending in them, such as 112, take "th".
 */
val Int.ordinal: String get() {
    val number = toString()
    return when {
        number.last() == '1' && !number.endsWith("11") -> "st"
        number.last() == '2' && !number.endsWith("12") -> "nd"
        number.last() == '3' && !number.endsWith("13") -> "rd"
        else -> "th"
    }
}

fun Date.formatDate(pattern: String, locale: Locale = Locale.getDefault()): String {
    val simpleDateFormat = SimpleDateFormat(pattern, locale)
    return simpleDateFormat.format(this)
}

/** "st", "nd", "rd" or "th" for a day of the month; 11, 12 and 13 take "th". */
fun ordinalSuffix(day: Int): String = when {
    day % 100 in 11..13 -> "th"
    day % 10 == 1 -> "st"
    day % 10 == 2 -> "nd"
    day % 10 == 3 -> "rd"
    else -> "th"
}
