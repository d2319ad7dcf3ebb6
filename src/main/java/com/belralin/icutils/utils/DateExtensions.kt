package com.belralin.icutils.utils

import java.text.ParseException
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

/** The date written with [pattern] (SimpleDateFormat) in the default time zone. */
@JvmOverloads
fun Date.toFormattedString(pattern: String, locale: Locale = Locale.getDefault()): String =
    SimpleDateFormat(pattern, locale).format(this)

/** The date written with [pattern], as the players stamp their tracking times. */
fun Date.toString(pattern: String): String = toFormattedString(pattern)

/** The text read as a date with [pattern]; null when it doesn't match. */
@JvmOverloads
fun String.toDate(pattern: String, locale: Locale? = null): Date? =
    try {
        SimpleDateFormat(pattern, locale ?: Locale.getDefault()).parse(this)
    } catch (e: ParseException) {
        null
    }
