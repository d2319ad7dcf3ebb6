/*
 * Declares a read-only set of rugby match statistics, as whole-number counts or Double values,
 * each of which an implementation may leave unset.
 */
package com.cysanix.rugby.core.domain

interface MatchStats {
    /**
     * Every member is nullable, so consumers must handle a missing figure apart from a recorded
     * zero.
     */
    val penaltiesConceded: Int?
    val carries: Int?
    val possession: Double?
    val territory: Double?
    val metres: Int?
    val kicksFromHand: Int?
    val kickFromHandMetres: Int?
    val passes: Int?
    val retainedKicks: Int?
    val rucksWon: Int?
    val rucksLost: Int?
    val ruckSuccess: Double?
    val tackles: Int?
    val missedTackles: Int?
    val tackleSuccess: Double?
    val offload: Int?
    val missedConversions: Int?
    val kickSuccess: Int?
    val redCards: Int?
    val yellowCards: Int?
    val cleanBreaks: Int?
    val lineouts: Int?
    val lineoutsLost: Int?
    val lineoutSuccess: Double?
    val lineoutWonSteal: Int?
    val totalLineouts: Int?
    val maulsWon: Int?
    val maulsLost: Int?
    val maulSuccess: Double?
    val scrumsWon: Int?
    val scrumsLost: Int?
    val scrumsSuccess: Double?
    val totalKicksSucceeded: Int?
    val conversions: Int?
    val penaltyGoals: Int?
    val missedPenalties: Int?
    val dropGoals: Int?
    val missedDropGoals: Int?
    val pointsFrom22: Int?
    val tries: Int?
    val penaltyTries: Int?
    val entriesInto22: Int?
    val turnovers: Int?
    val turnoversWon: Int?
    val defendersBeaten: Int?
}
