/*
 * Names the scoring, card, substitution and half-boundary events of a match timeline, and
 * @SerialName gives the exact text each constant has in serialized form.
 */
package com.cysanix.rugby.core.domain

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * kotlinx.serialization compares these names exactly and with case by default, so "Drop goal"
 * decodes but "Drop Goal" fails.
 */
@Serializable
enum class EventType {
    @SerialName("First Half Start")
    FIRST_HALF_START,

    @SerialName("First Half End")
    FIRST_HALF_END,

    @SerialName("Second Half Start")
    SECOND_HALF_START,

    @SerialName("Second Half End")
    SECOND_HALF_END,

    @SerialName("Penalty")
    PENALTY,

    @SerialName("Try")
    TRY,

    @SerialName("Conversion")
    CONVERSION,

    @SerialName("Drop goal")
    DROP_GOAL,

    @SerialName("Missed drop goal")
    MISSED_DROP_GOAL,

    @SerialName("Penalty Try")
    PENALTY_TRY,

    @SerialName("Yellow card")
    YELLOW_CARD,

    @SerialName("Red card")
    RED_CARD,

    @SerialName("Sub On")
    SUB_ON,

    @SerialName("Sub Off")
    SUB_OFF,

    @SerialName("Substitution")
    SUB,
}
