/*
 * Builds an event by reading a PayloadBuilder's payload once, taking its data map and schema
 * string.
 */
package app.tracking2

import app.payload.PayloadBuilder

class SchemaEvent(
    private val eventData: PayloadBuilder
) : BaseEvent() {

    override val data: Map<String, Any?>
    override val schema: String

    init {
        val payload = eventData.getPayload()
        data = (payload["data"] as Map<String, Any?>)
        schema = payload["schema"] as String
    }
}
