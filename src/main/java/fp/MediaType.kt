package fp

/** The kind of a live stream's media entry, from its raw "mediaType" value. */
enum class MediaType(val value: String) {
    VIDEO("video"),
    AUDIO("audio"),
    UNKNOWN("");

    companion object {
        /** Matches the raw value ignoring case; a missing or unknown value is UNKNOWN. */
        fun fromValue(value: String?): MediaType =
            entries.firstOrNull { it != UNKNOWN && it.value.equals(value, ignoreCase = true) } ?: UNKNOWN
    }
}
