package com.cysanix.notification.tags.core.data.models

import app.sports.FixtureTagType
import fm.FixturesFragment
import java.time.LocalDateTime
import java.time.format.DateTimeFormatter

/**
 * The reminder tag of one fixture: on or off, expiring at [expiry] (kept as ISO date-time text).
 */
fun createFixtureTag(
    fixtureId: String,
    type: FixtureTagType,
    value: Boolean,
    expiry: LocalDateTime,
): FixturesFragment = EntityTag(type.fixtureTagName(fixtureId), value, expiry.format(DateTimeFormatter.ISO_LOCAL_DATE_TIME))
