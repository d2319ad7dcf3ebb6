package app.tracking2

/**
 * An event described by the iglu URI of its JSON schema and the data that schema describes.
 */
abstract class BaseEvent {
    abstract val data: Map<String, Any?>
    abstract val schema: String
}
