/*
 * Holds one team's or player's statistics as a network-layer model. Every field is nullable and
 * defaults to null, so a stat that is missing stays null instead of becoming zero.
 */
package com.cysanix.opta.rugbyunion.core.data.network.model

/**
 * Possession and territory are the only Double fields, and every other stat is an Int. Callers
 * should read a null as missing data, not as a zero count.
 */
class OptaStatsNetworkModel(
    val possession: Double? = null,
    val territory: Double? = null,
    val tries: Int? = null,
    val conversionGoals: Int? = null,
    val penaltyGoals: Int? = null,
    val dropGoalsConverted: Int? = null,
    val metres: Int? = null,
    val tackles: Int? = null,
    val yellowCards: Int? = null,
    val redCards: Int? = null,
    val carriesCrossedGainLine: Int? = null,
    val passes: Int? = null,
    val missedTackles: Int? = null,
    val kicksFromHand: Int? = null,
    val cleanBreaks: Int? = null,
    val turnoversConceded: Int? = null,
    val penaltiesConceded: Int? = null,
    val lineoutsWon: Int? = null,
    val missedConversionGoals: Int? = null,
    val missedPenaltyGoals: Int? = null,
    val dropGoalMissed: Int? = null,
    val defendersBeaten: Int? = null,
    val offload: Int? = null,
    val kickFromHandMetres: Int? = null,
    val retainedKicks: Int? = null,
    val kickSuccess: Int? = null,
    val totalKicksSucceeded: Int? = null,
)
