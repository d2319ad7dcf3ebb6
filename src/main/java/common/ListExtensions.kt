package common

/** The index of the first element matching [predicate], or null when none does. */
inline fun <T> List<T>.findIndexOrNull(predicate: (T) -> Boolean): Int? =
    indexOfFirst(predicate).takeIf { it >= 0 }
