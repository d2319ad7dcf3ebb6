/*
 * Lists leagues with a countdown bar and two buttons, one opening the join-league sheet and one
 * the create-league screen. onCreate builds the LeaguesViewModel and starts screen tracking.
 * onViewCreated attaches four observers tied to the view lifecycle and wires the buttons, list and
 * toolbar, and onResume and refresh both reload the leagues. The view model's leagues value is the
 * list's only data: LeaguesAdapter reads it on every bind, and a change just tells the adapter to
 * redraw. A row's button hands its league to the parent fragment.
 */
package fs.leagues

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.ProgressBar
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProviders
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.analytics2.Screen
import app.config.AppConfig
import app.feature.league.LeagueIds
import app.feature.league.LeagueLayoutIds
import app.feature.league.LeaguePlurals
import app.feature.league.LeagueStrings
import app.feature.league.LeagueListener
import app.predictor.PredictorTimerSource
import app.tracking.startScreenTracking
import com.google.android.material.snackbar.Snackbar
import com.cysanix.fs.common.ui.countdown.CountdownBar
import com.cysanix.fs.common.ui.toolbar.ElraTecToolbar
import league.OrdinalFormatter
import injection.PredictorModule
import league.create.CreateLeagueFragment
import league.join.JoinLeagueSheet
import league.League
import feature.leagues.LeaguesRefreshable as Refreshable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

class LeaguesFragment : Fragment(), Refreshable {

    companion object {
        fun newInstance(): LeaguesFragment {
            return LeaguesFragment()
        }
    }

    private lateinit var viewModel: LeaguesViewModel

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // This must run before onViewCreated, because the observers there read the lateinit
        // viewModel.
        initViewModel()

        startScreenTracking(
            lifecycle,
            Screen("Leagues", "predictor"),
            activity
        )
    }

    override fun onCreateView(
            inflater: LayoutInflater, container: ViewGroup?,
            savedInstanceState: Bundle?
    ): View {
        // Inflate the layout for this fragment
        return inflater.inflate(
                LeagueLayoutIds.leaguesFragmentLayout, container, false
        )
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    /**
     * Lets code holding this fragment as a LeaguesRefreshable reload the list without a lifecycle
     * change.
     */
    override fun refresh() {
        viewModel.loadLeagues()
    }

    /**
     * The list reloads and the countdown restarts on every resume, so the data is refreshed each
     * time the fragment comes back into view.
     */
    override fun onResume() {
        super.onResume()

        viewModel.loadLeagues()
        viewModel.startCountdown()
    }

    override fun onViewCreated(contentView: View, savedInstanceState: Bundle?) {
        super.onViewCreated(contentView, savedInstanceState)

        // The observers use viewLifecycleOwner, so they are removed when the view is destroyed and
        // added again when onViewCreated runs for a new view.
        observeMessages()
        observeLeagues()
        observeLoading()
        observeCountdown()

        // predictorButton opens JoinLeagueSheet and rulesButton opens CreateLeagueFragment, both
        // as children of this fragment.
        contentView.findViewById<Button>(LeagueIds.predictorButton)
                .setOnClickListener { onPredictorClicked(it) }
        contentView.findViewById<Button>(LeagueIds.rulesButton)
                .setOnClickListener { onRulesClicked(it) }

        contentView.findViewById<RecyclerView>(LeagueIds.leagueList)
                .apply {
                    layoutManager = LinearLayoutManager(requireContext())
                    adapter = LeaguesAdapter()
                }

        // The bar starts at zero and keeps that until the first non-null countdown value arrives
        // through applyCountdown.
        contentView.findViewById<CountdownBar>(LeagueIds.countdown)
                .setTimeRemaining(0)

        contentView.findViewById<ElraTecToolbar>(LeagueIds.toolbar)
                .setTitle(getString(LeagueStrings.toolbarTitle))

        contentView.findViewById<ElraTecToolbar>(LeagueIds.toolbar)
                .setSubtitle(getString(LeagueStrings.toolbarSubtitle))
    }

    private fun initViewModel() {
        // The factory is used only when no LeaguesViewModel exists yet for this fragment.
        // Otherwise the existing instance, with the leagues it already loaded, is reused.
        viewModel = ViewModelProviders.of(this, LeaguesViewModelFactory(
                AppConfig.INSTANCE.predictor,
                PredictorTimerSource(PredictorModule.predictorRepository),
                Schedulers.io(),
                AndroidSchedulers.mainThread()
        )).get(LeaguesViewModel::class.java)
    }

    private fun observeLeagues() {
        viewModel.leagues.observe (viewLifecycleOwner) {
            onLeaguesChanged(it)
        }
    }

    /**
     * The list argument is unused. The adapter reads viewModel.leagues.value itself, so
     * notifyDataSetChanged rebinds every row from the latest value.
     */
    private fun onLeaguesChanged(leagues: List<League>?) {
        // view!! holds here because a LiveData observer tied to viewLifecycleOwner only receives
        // values while that view exists.
        val contentView = view!!
        contentView.findViewById<RecyclerView>(LeagueIds.leagueList)
                .adapter?.notifyDataSetChanged()
    }

    private fun observeLoading() {
        viewModel.loading.observe (viewLifecycleOwner) {
            applyLoading(it)
        }
    }

    /**
     * Both false and null hide the progress bar, and only true shows it.
     */
    private fun applyLoading(loading: Boolean?) {
        val contentView = view!!

        val progressBar = contentView.findViewById<ProgressBar>(LeagueIds.loadingIndicator)
        if (loading == true) {
            progressBar.visibility = View.VISIBLE
        } else {
            progressBar.visibility = View.GONE
        }
    }

    private fun observeCountdown() {
        viewModel.countdown.observe(viewLifecycleOwner) {
            applyCountdown(it)
        }
    }

    private fun applyCountdown(remaining: Long?) {
        // A null value leaves the bar at whatever it last showed.
        if (remaining == null) return
        view!!.findViewById<CountdownBar>(LeagueIds.countdown)
            .setTimeRemaining(remaining)
    }

    private fun onPredictorClicked(view: View) {
        JoinLeagueSheet.newInstance().show(childFragmentManager, "")
    }

    private fun onRulesClicked(view: View) {
        CreateLeagueFragment.create().show(childFragmentManager, "")
    }

    private fun observeMessages() {
        viewModel.error.observe(viewLifecycleOwner) {
            showSnackbar(it)
        }
    }

    /**
     * Each error value is only Unit, so every emission shows the same fixed errorMessage text.
     * Nothing is shown if the view is gone.
     */
    private fun showSnackbar(unit: Unit) {
        view?.also {
            Snackbar.make(
                it,
                LeagueStrings.errorMessage,
                Snackbar.LENGTH_LONG
            ).show()
        }
    }

    inner class LeaguesAdapter : RecyclerView.Adapter<LeagueViewHolder>() {

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): LeagueViewHolder {
            return LeagueViewHolder(
                    LayoutInflater.from(requireContext())
                            .inflate(LeagueLayoutIds.leagueRowLayout,
                            parent,
                            false)
            )
        }

        /**
         * An unset leagues value counts as zero rows, so onBindViewHolder is never asked for a row
         * while the value is null.
         */
        override fun getItemCount() = viewModel.leagues.value?.size ?: 0

        override fun onBindViewHolder(holder: LeagueViewHolder, position: Int) {
            // The !! relies on getItemCount: a position exists only when leagues.value was
            // non-null.
            holder.bind(viewModel.leagues.value!![position])
        }
    }

    inner class LeagueViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {

        /**
         * The rank text is set to null when rankings, user or rank is missing. Otherwise
         * OrdinalFormatter.toOrdinal formats the rank.
         */
        fun bind(league: League) {
            itemView.findViewById<TextView>(LeagueIds.leagueRank)
                    .text = league.rankings
                    ?.user?.rank
                    ?.let { OrdinalFormatter.toOrdinal(it) }
            itemView.findViewById<TextView>(LeagueIds.leagueName)
                    .text = league.name
            // Missing rankings or leaderboard count as zero members. The count is used twice: for
            // userCount = 3, getQuantityString picks the memberCount plural for 3, and getString
            // inserts both 3 and that word.
            val userCount = league.rankings?.leaderboard?.size ?: 0
            itemView.findViewById<TextView>(LeagueIds.leagueMembers)
                    .text = getString(LeagueStrings.memberCount,
                    userCount,
                    resources.getQuantityString(LeaguePlurals.memberCount, userCount)
            )
            // Each bind sets a new listener, so a recycled row forwards the league it currently
            // shows.
            itemView.findViewById<Button>(LeagueIds.leagueButton)
                    .setOnClickListener { onItemClicked(league, it) }
        }

        /**
         * The parent fragment must implement LeagueListener, otherwise this cast throws.
         */
        private fun onItemClicked(league: League, view: View) {
            (parentFragment as LeagueListener).showLeagueDetails(league)
        }
    }
}
