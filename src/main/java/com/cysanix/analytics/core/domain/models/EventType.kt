package com.cysanix.analytics.core.domain.models

import kotlinx.serialization.Serializable

/** What an analytics event records; REQUEST: content (e.g. a campaign block) was requested. */
@Serializable
enum class EventType {
    REQUEST,
}
