package app.tags

/**
 * Stores a tag value as text; "true"/"false" come back as booleans, anything else as text.
 */
class TagValueConverter {
    fun toDatabaseValue(value: Any?): String? = value?.toString()

    fun fromDatabaseValue(value: String?): Any? = when (value) {
        "true" -> true
        "false" -> false
        else -> value
    }
}
