/*
 * Shows the leaderboard for one mini league, passed in through newInstance, on top of the
 * LeaderboardFragment base. The league travels as a parcelable argument and is handed to the
 * LeagueViewModel that createViewModel builds for this screen. LiveData from that view model sets
 * the toolbar title, shows the settings button and reports league status. A settings tap sets
 * leagueRequested and refreshes the league. The next non-null status clears that flag and asks a
 * LeagueListener parent to show a dialog.
 */
package app.predictor.league

import android.os.Bundle
import android.view.View
import androidx.lifecycle.ViewModelProviders
import app.analytics2.Screen
import app.feature.league.LeagueIds
import app.feature.league.LeagueListener
import app.feature.league.LeagueStrings
import app.leaderboard2.LeaderboardFragment
import league.League
import injection.PredictorModule
import app.tracking.startScreenTracking
import com.cysanix.fs.common.ui.toolbar.ElraTecToolbar
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

/**
 * Leaderboard screen for a single mini league.
 */
class MiniLeagueFragment : LeaderboardFragment() {

    companion object {

        /**
         * The league is stored under ARG_LEAGUE, so it stays with the fragment's arguments and
         * onCreate can select it again.
         */
        fun newInstance(league: League): MiniLeagueFragment {
            return MiniLeagueFragment().apply {
                arguments = Bundle().apply {
                    putParcelable("ARG_LEAGUE", league)
                }
            }
        }
    }

    /**
     * Caches views by id for findCachedView. It is cleared in onDestroyView so that a new view
     * hierarchy never gets views from the old one.
     */
    private val viewCache: MutableMap<Int, View> = mutableMapOf()

    private var leagueRequested = false

    override fun trackScreen() {
        // Tracks the screen with the values Leaderboard, predictor and mini_league, tied to this
        // fragment's lifecycle.
        lifecycle.startScreenTracking(Screen("Leaderboard", "predictor", "mini_league"), activity)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // After super.onCreate, viewModel is cast to LeagueViewModel and given the league
        // argument. With no argument, no league is selected.
        super.onCreate(savedInstanceState)
        (arguments?.getParcelable<League>("ARG_LEAGUE"))?.let { league ->
            (viewModel as LeagueViewModel).selectLeague(league)
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        viewCache.clear()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val toolbar = findCachedView(LeagueIds.TOOLBAR) as ElraTecToolbar
        toolbar.setSubtitle(getString(LeagueStrings.SUBTITLE))

        observeToolbarTitle()
        observeSettingsVisibility()
        observeLeagueEvents()
    }

    fun clearViews() {
        viewCache.clear()
    }

    fun findCachedView(id: Int): View? {
        // Returns the cached view if present; otherwise it searches the current view and caches
        // only a non-null hit. For example, the first TOOLBAR lookup searches and the next reads
        // the map. With no view, it returns null and caches nothing.
        return viewCache[id] ?: view?.findViewById<View>(id)?.also { viewCache[id] = it }
    }

    override fun createViewModel() {
        val factory = PredictorViewModelFactory(
            PredictorModule.predictorRepository,
            Schedulers.io(),
            AndroidSchedulers.mainThread()
        )
        // The factory gets the predictor repository, the IO scheduler and the Android main-thread
        // scheduler.
        viewModel = ViewModelProviders.of(this, factory).get(LeagueViewModel::class.java)
    }

    private fun observeToolbarTitle() {
        (viewModel as LeagueViewModel).leagueName.observe(viewLifecycleOwner) { name ->
            val toolbar = findCachedView(LeagueIds.TOOLBAR) as ElraTecToolbar
            // A null league name sets the title to an empty string.
            toolbar.setTitle(name ?: "")
        }
    }

    /**
     * Only a true value shows the settings button and sets its click handler. False or null leaves
     * the button as it is.
     */
    private fun observeSettingsVisibility() {
        (viewModel as LeagueViewModel).selectedTeam.observe(viewLifecycleOwner) { visible ->
            if (visible != null && visible) {
                val toolbar = findCachedView(LeagueIds.TOOLBAR) as ElraTecToolbar
                toolbar.settingsButton.apply {
                    visibility = View.VISIBLE
                    setOnClickListener { onSettingsClick(it) }
                }
            }
        }
    }

    private fun onSettingsClick(view: View) {
        // Marks that the next league status comes from this tap; handleLeagueEvent clears the
        // flag.
        leagueRequested = true
        (viewModel as LeagueViewModel).refreshLeague()
    }

    private fun observeLeagueEvents() {
        (viewModel as LeagueViewModel).leagueStatus.observe(viewLifecycleOwner) { league ->
            handleLeagueEvent(league)
        }
    }

    private fun handleLeagueEvent(league: League?) {
        // Null statuses are dropped, as are all events when the parent is not a LeagueListener.
        // The dialog is shown only for a status that follows a settings tap.
        if (league != null && leagueRequested) {
            // The flag is cleared before the dialog, so later statuses without another tap do not
            // reopen it.
            leagueRequested = false
            (parentFragment as? LeagueListener)?.showLeagueDialog(league)
        }
    }
}
