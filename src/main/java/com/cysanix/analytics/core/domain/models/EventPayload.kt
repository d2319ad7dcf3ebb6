/*
 * Holds one analytics event: type, source, campaign codes, optional metadata.
 */
package com.cysanix.analytics.core.domain.models

data class EventPayload(
    val eventType: EventType,
    val sourceSystem: String,
    val sourceSystemId: String,
    val campaignCodes: List<String>,
    val metaData: Map<String, String>?
)
