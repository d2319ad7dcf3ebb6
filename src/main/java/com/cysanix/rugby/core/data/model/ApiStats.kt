/*
 * Holds one set of match statistics decoded from JSON and exposes them through the MatchStats
 * interface, so the rest of the app reads values through the domain type. Most properties take
 * their JSON key from their own name, while the ones marked with SerialName read a differently
 * named key instead. Every value is nullable, so any statistic can be absent from a match.
 */
package com.cysanix.rugby.core.data.model

import com.cysanix.rugby.core.domain.MatchStats
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * No parameter has a default value, so under default Json settings a key missing from the payload
 * fails decoding, while an explicit null is accepted. A SerialName key applies in both directions:
 * for example, "turnoversConceded" fills turnovers on decode and is written back under that key on
 * encode.
 */
@Serializable
data class ApiStats(
    override val possession: Double?,
    override val territory: Double?,
    override val tries: Int?,
    override val penaltyGoals: Int?,
    override val metres: Int?,
    override val tackles: Int?,
    // cards
    override val yellowCards: Int?,
    override val redCards: Int?,
    override val passes: Int?,
    override val missedTackles: Int?,
    override val kicksFromHand: Int?,
    override val cleanBreaks: Int?,
    override val penaltiesConceded: Int?,
    override val defendersBeaten: Int?,
    override val offload: Int?,
    override val kickFromHandMetres: Int?,
    override val retainedKicks: Int?,
    override val kickSuccess: Int?,
    override val totalKicksSucceeded: Int?,
    @SerialName("turnoversConceded") override val turnovers: Int?,
    @SerialName("dropGoalsConverted") override val dropGoals: Int?,
    @SerialName("carriesCrossedGainLine") override val carries: Int?,
    @SerialName("conversionGoals") override val conversions: Int?,
    @SerialName("lineoutsWon") override val lineouts: Int?,
    @SerialName("missedConversionGoals") override val missedConversions: Int?,
    @SerialName("missedPenaltyGoals") override val missedPenalties: Int?,
    @SerialName("dropGoalMissed") override val missedDropGoals: Int?,
    override val lineoutSuccess: Double?,
    override val lineoutsLost: Int?,
    override val lineoutWonSteal: Int?,
    override val tackleSuccess: Double?,
    override val scrumsWon: Int?,
    override val scrumsLost: Int?,
    override val turnoversWon: Int?,
    override val totalLineouts: Int?,
    override val rucksWon: Int?,
    override val rucksLost: Int?,
    override val maulsWon: Int?,
    override val maulsLost: Int?,
    override val penaltyTries: Int?,
    @SerialName("numVisitsTo22") override val entriesInto22: Int?,
    @SerialName("pointsFromVisitsTo22") override val pointsFrom22: Int?,
    override val scrumsSuccess: Double?,
    override val maulSuccess: Double?,
    override val ruckSuccess: Double?
) : MatchStats
