package feature.leagues

/** A screen whose list of leagues can be loaded again (after a league is joined or created). */
interface LeaguesRefreshable {
    fun refresh()
}
