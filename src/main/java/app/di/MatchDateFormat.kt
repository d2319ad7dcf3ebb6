@file:JvmName("MatchDateFormat")

package app.di

import app.util.ordinalSuffix
import java.time.LocalDate
import java.time.format.DateTimeFormatter

/**
 * The day with its weekday and ordinal, then month and year, in the default locale: for Sunday
 * 3 March 2024, "Sunday, 3rd March 2024".
 */
fun LocalDate.formatFullDate(): String =
    DateTimeFormatter.ofPattern("EEEE, d").format(this) + ordinalSuffix(dayOfMonth) + " " +
        DateTimeFormatter.ofPattern("MMMM yyyy").format(this)

/**
 * A date still to be confirmed, shown as the days around it: the day before to the day after, with
 * the month and year of the date itself, e.g. "1st - 3rd March 2024" for 2 March 2024.
 */
fun LocalDate.formatDateRange(): String {
    val start = minusDays(1)
    val end = plusDays(1)
    return "${start.dayOfMonth}${ordinalSuffix(start.dayOfMonth)} - ${end.dayOfMonth}${ordinalSuffix(end.dayOfMonth)} " +
        DateTimeFormatter.ofPattern("MMMM yyyy").format(this)
}
