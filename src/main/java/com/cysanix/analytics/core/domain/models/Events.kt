package com.cysanix.analytics.core.domain.models

/** A batch of events sent in one request. */
interface Events {
    val events: List<Event>
}
