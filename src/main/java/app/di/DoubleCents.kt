package app.di

/** This value times 100, rounded to the nearest whole number (see [CommonHelpersKt.toCents]). */
fun Double.toCents(): Int = CommonHelpersKt.toCents(this)
