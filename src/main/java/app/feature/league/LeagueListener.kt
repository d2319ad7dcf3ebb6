package app.feature.league

import league.League

/**
 * The host of the league screens (LeagueFragment): what the list, the create sheet and a league's
 * leaderboard ask it to show.
 */
interface LeagueListener {
    /** A league was created: show its name and the pin to invite others with. */
    fun showPinDialog(leagueName: String, leaguePin: String)

    /** A league was picked in the list: show its leaderboard. */
    fun showLeagueDetails(league: League)

    /** A league's settings were asked for: rename or share it. */
    fun showLeagueDialog(league: League)
}
