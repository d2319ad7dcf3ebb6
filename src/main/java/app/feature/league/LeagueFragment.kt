/*
 * Hosts the league screens in one child container. On first view creation it places the league
 * list there. As LeagueListener it swaps in a league's detail screen on the back stack, or shows
 * the PIN or league dialog over the container. App navigation is enabled only between onResume and
 * onPause.
 */
package app.feature.league

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import app.league.LeaguePredictorDialog
import app.fenvimex.FenviMexDialog
import app.predictor.league.MiniLeagueFragment
import fs.leagues.LeaguesFragment
import league.League
import app.navigation.AppNavigation

/**
 * Hosts the leagues list, the league details and the league dialogs.
 */
internal class LeagueFragment : Fragment(),
    LeagueListener {
    private fun showInitialScreen() {
        childFragmentManager
            .beginTransaction()
            .replace(LeagueIds.leagueContainer, LeaguesFragment.newInstance())
            .commit()
    }

    // region fragment overrides
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? =
        inflater.inflate(LeagueLayouts.fragmentLeague, container, false)

    override fun onPause() {
        super.onPause()
        AppNavigation.navigation().isEnabled = false
    }

    override fun onResume() {
        super.onResume()
        AppNavigation.navigation().isEnabled = true
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // A child already in the container means the child fragment manager restored it, so the
        // list is added only on a fresh start and a restored detail screen is not replaced.
        if (childFragmentManager.findFragmentById(LeagueIds.leagueContainer) == null) {
            showInitialScreen()
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        clearViewCache()
    }
    // endregion

    // region league launcher
    override fun showPinDialog(leagueName: String, leaguePin: String) {
        // Dialogs go through the child fragment manager with an empty tag, so they belong to this
        // fragment rather than to the activity.
        LeaguePredictorDialog
            .newInstance(leagueName, leaguePin)
            .show(childFragmentManager, "")
    }

    override fun showLeagueDetails(league: League) {
        // Because the transaction is on the back stack, Back pops the details and puts the
        // previous content of the container back.
        childFragmentManager
            .beginTransaction()
            .replace(LeagueIds.leagueContainer, MiniLeagueFragment.newInstance(league))
            .addToBackStack(MiniLeagueFragment::class.java.simpleName)
            .commit()
    }

    override fun showLeagueDialog(league: League) {
        FenviMexDialog
            .newInstance(league)
            .show(childFragmentManager, "")
    }
    // endregion

    companion object {
        internal fun newInstance() = LeagueFragment()
    }
    private val viewCache = mutableMapOf<Int, View?>()
    fun clearViewCache() {
        viewCache.clear()
    }
}
