/*
 * Shows one leaderboard page: the view model is built once in onCreate, set up from the arguments
 * bundle on each onStart, and observed once the view exists. Four LiveData streams drive the row
 * list, the pinned current-user row, the progress bar and an error snackbar. Scrolling to the
 * bottom of a non-empty list asks the view model for more rows. Views are found through a per-view
 * cache that is cleared when the view is destroyed.
 */
package app.leaderboard.multi

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ProgressBar
import androidx.fragment.app.Fragment
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProviders
import androidx.recyclerview.widget.RecyclerView
import app.elvinix.ElraTecApp
import app.elvinix.LeaderboardRepository
import app.leaderboard.LeaderboardRankings
import app.ui.fragment.IdRes
import app.ui.fragment.LayoutRes
import app.ui.fragment.LeaderboardRowViewState
import app.ui.fragment.ThemeRes
import com.google.android.material.snackbar.Snackbar
import com.cysanix.fs.leaderboard.ui.LeaderboardUserRowView
import com.cysanix.fs.leaderboard.ui.LeaderboardView
import com.cysanix.fs.predictor.data.PredictorRepository
import app.leaderboard2.LeaderboardFragment
import injection.PredictorModule
import io.reactivex.Scheduler
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

class LeaderboardPageFragment : Fragment() {

    /**
     * Keyed by view id; it holds only views of the current hierarchy, so it must be cleared in
     * onDestroyView, or a recreated view would get stale views back.
     */
    private val viewCache = mutableMapOf<Int, View>()

    private lateinit var viewModel: LeaderboardViewModel

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Runs before onStart and onViewCreated, which both use the lateinit viewModel.
        initViewModel()
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(LayoutRes.leaderboard_multi, container, false)
    }

    override fun onDestroyView() {
        super.onDestroyView()
        clearViewCache()
    }

    override fun onStart() {
        super.onStart()
        // Runs on every onStart, so setup is called again each time the fragment returns to the
        // foreground. A missing ARG_ID becomes "" and a missing ARG_SIZE becomes 0. ARG_TYPE must
        // be present because the cast is to a non-null type; newInstance always puts it.
        arguments?.let { args ->
            val rankings: LeaderboardRankings? = args.getParcelable("ARG_RANKINGS")
            val type: LeaderboardFragment.TabType =
                args.getSerializable("ARG_TYPE") as LeaderboardFragment.TabType
            val id: String = args.getString("ARG_ID") ?: ""
            val size: Int = args.getInt("ARG_SIZE")
            val seasonId: String? = args.getString("ARG_SEASON_ID")

            viewModel.setup(rankings, type, id, size, seasonId)
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // The observers are bound to viewLifecycleOwner, so they are removed when the view is
        // destroyed and added again when it is recreated.
        observeRows()
        observeUserRow()
        observeLoading()
        observeErrors()

        (findCachedView(IdRes.leaderboardView) as LeaderboardView?)?.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                super.onScrolled(recyclerView, dx, dy)

                // Ask for the next page once the list can't scroll any further down
                val leaderboard = findCachedView(IdRes.leaderboardView) as LeaderboardView
                // canScrollVertically(1) is false at the bottom, and also for an empty list that
                // can't scroll. The isNotEmpty check stops loadMore before the first page arrives.
                // The listener doesn't debounce, so each scroll event at the bottom calls
                // loadMore.
                if (!leaderboard.canScrollVertically(1) && leaderboard.getRows().isNotEmpty()) {
                    viewModel.loadMore()
                }
            }
        })
    }

    fun clearViewCache() {
        viewCache.clear()
    }

    // Views that are not found are not cached, so they are looked up again next time
    fun findCachedView(id: Int): View? {
        // With no fragment view, it returns null and caches nothing.
        return viewCache[id] ?: run {
            if (view != null) {
                val view = view!!.findViewById<View>(id)
                if (view != null) {
                    viewCache[id] = view
                }
                return view
            } else {
                return null
            }
        }
    }

    private fun initViewModel() {
        val services: LeaderboardRepository = ElraTecApp.INSTANCE.services
        val repo: PredictorRepository = PredictorModule.predictorRepository

        val io: Scheduler = Schedulers.io()
        val androidThread: Scheduler = AndroidSchedulers.mainThread()
        // The factory is used only when no view model exists yet for this fragment. The same
        // instance is returned after configuration changes.
        viewModel = ViewModelProviders.of(this, LeaderboardViewModelFactory(services, repo, io, androidThread))
            .get(LeaderboardViewModel::class.java)
    }

    private fun observeRows() {
        viewModel.rows.observe(viewLifecycleOwner, Observer<List<LeaderboardRowViewState>?> { this.updateRows(it) })
    }

    private fun observeUserRow() {
        viewModel.userRow.observe(viewLifecycleOwner, Observer<LeaderboardRowViewState?> { this.applyUserRow(it) })
    }

    private fun observeLoading() {
        viewModel.isLoading.observe(viewLifecycleOwner, Observer<Boolean?> { this.onLoadingChanged(it) })
    }

    private fun observeErrors() {
        viewModel.error.observe(viewLifecycleOwner, Observer<Unit?> { this.showSnackbar(it) })
    }

    private fun onLoadingChanged(loading: Boolean?) {
        (findCachedView(IdRes.loading) as ProgressBar).visibility = if (loading == true) {
            View.VISIBLE
        } else {
            View.GONE
        }
    }

    private fun applyUserRow(state: LeaderboardRowViewState?) {
        // A null state leaves the user row as it was.
        state?.also {
            val userRow = findCachedView(IdRes.currentUserRow) as LeaderboardUserRowView
            userRow.visibility = View.VISIBLE
            userRow.state = it

            // Read after the row's next layout pass so its height is measured. Only the bottom padding changes,
            // matching the row's height.
            userRow.post {
                // The leaderboard's bottom padding is set to the row height. A row 120 px tall
                // gives 120 px of bottom padding, and the other three paddings are kept.
                val height: Int = userRow.height

                // The post may run after the view is gone, so a missing leaderboard ends the
                // block.
                val leaderboard = findCachedView(IdRes.leaderboardView) as LeaderboardView? ?: return@post
                leaderboard.setPadding(leaderboard.paddingLeft, leaderboard.paddingTop, leaderboard.paddingRight,
                        height
                )
            }
        }
    }

    private fun updateRows(list: List<LeaderboardRowViewState>?) {
        val leaderboard = findCachedView(IdRes.leaderboardView) as LeaderboardView
        // A null list is shown as an empty leaderboard.
        leaderboard.setRows(list ?: emptyList())
    }

    private fun showSnackbar(event: Unit?) {
        // The event carries no data, and each emission shows the same generic error. It is skipped
        // when there is no view to anchor the snackbar.
        view?.also {
            val snackbar = Snackbar.make(it, ThemeRes.genericError, Snackbar.LENGTH_LONG)
            snackbar.show()
        }
    }

    companion object {

        /**
         * Stores the arguments under the keys that onStart reads. rankings and seasonId may be
         * null.
         */
        fun newInstance(type: LeaderboardFragment.TabType, id: String, size: Int, rankings: LeaderboardRankings?, seasonId: String?): LeaderboardPageFragment {
            return LeaderboardPageFragment().apply {
                arguments = Bundle().apply {
                    putParcelable("ARG_RANKINGS", rankings)
                    putSerializable("ARG_TYPE", type)
                    putString("ARG_ID", id)
                    putInt("ARG_SIZE", size)
                    putString("ARG_SEASON_ID", seasonId)
                }
            }
        }
    }


}
