package app.util

import java.time.LocalDateTime
import java.util.Date
import java.util.Locale

// Extension and plain forms of the date helpers in DateUtilsKt, as their callers use them.

@JvmName("formatLocalDateTime")
fun LocalDateTime.formatDateTime(pattern: String): String = formatDateTime(this, pattern)

@JvmName("parseZonedDateTimeOf")
fun String.parseZonedDateTime(): LocalDateTime = parseZonedDateTime(this)

@JvmName("isTodayOf")
fun isToday(dateTime: LocalDateTime): Boolean = dateTime.isToday()

@JvmName("formatDateOf")
fun formatDate(date: Date, pattern: String, locale: Locale = Locale.getDefault()): String = date.formatDate(pattern, locale)

@JvmName("timeUntilOf")
fun LocalDateTime.timeUntil(): TimeLeft? = timeUntil(this)
