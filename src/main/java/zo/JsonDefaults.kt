package zo

import kotlinx.serialization.json.Json

/** The Json configuration shared by the app's converters. */
object JsonDefaults {
    /**
     * Feeds add fields over time and leave out empty ones: unknown keys are skipped and a missing
     * nullable field reads as null.
     */
    @JvmStatic
    val json: Json = Json {
        ignoreUnknownKeys = true
        explicitNulls = false
    }
}
