package com.cysanix.analytics.core.domain.models

/**
 * One analytics event as the events API takes it: who sent it (device, app version), where it
 * came from (source system and id), when it was made and sent, and its campaign codes and
 * metadata.
 */
interface Event {
    val eventId: String
    val eventType: EventType
    val createdTimestamp: String
    val sentTimestamp: String
    val deviceId: String
    val appVersion: String
    val sourceSystem: String
    val sourceSystemId: String
    val campaignCodes: List<String>?
    val metadata: Map<String, String>?
}
