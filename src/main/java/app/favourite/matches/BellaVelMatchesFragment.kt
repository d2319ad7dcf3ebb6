/*
 * Shows a team's matches in a pull-to-refresh list, for the team id passed in through newInstance.
 * The id is read lazily from the arguments. It is added to the screen tracking data in onCreate.
 * It is also given to the view model's selectTeam when the view is created and on every swipe
 * refresh. Each matches state the view model emits while the view lives drives the refresh
 * spinner; once the fixtures are terminal, it also fills the adapter's list and applies any scroll
 * position. Fixture clicks go back to the view model through the adapter.
 */
package app.favourite.matches

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.LinearLayoutManager
import com.cysanix.tracker2.models.TrackingEvent
import ui.binding.SwipeRecyclerBinding
import decoration.ItemMargins
import decoration.MarginItemDecoration
import resource.isLoading
import resource.isTerminal
import app.di.ToolbarUpdate
import tracking.attach
import app.util.dpToPx
import app.util.observeNonNull
import com.cysanix.rugby.premiership.features.bellaVel.matches.BellaVelMatchesViewModel

class BellaVelMatchesFragment : HiltBaseFragment<SwipeRecyclerBinding>() {
    companion object {
        fun newInstance(teamId: String): BellaVelMatchesFragment {
            return BellaVelMatchesFragment().apply {
                arguments = Bundle().apply { putString("TEAM_ID", teamId) }
            }
        }
    }

    override fun inflateBinding(inflater: LayoutInflater) = SwipeRecyclerBinding.inflate(inflater)
    override fun getToolbarConfig(): ToolbarUpdate? = null

    private val viewModel: BellaVelMatchesViewModel by viewModels()

    /**
     * Throws if the fragment was built without the TEAM_ID argument, so it must be created through
     * newInstance.
     */
    private val teamId by lazy {
        requireNotNull(arguments?.getString("TEAM_ID"))
    }

    private val trackingHelper = attach(this, TrackingEvent.Screen.Data("Favourite Team Home", contentDescription = "MATCHES"))
    private lateinit var matchesAdapter: BellaVelMatchesAdapter

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Runs before any view exists, so the screen's tracking data carries the team id from the
        // start.
        trackingHelper.updateData { data ->
            data.copy(contentId = teamId)
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        setUpMatchesList()
        observeViewState()
        viewModel.selectTeam(teamId)

        binding.refresh.setOnRefreshListener {
            viewModel.selectTeam(teamId)
        }
    }

    private fun setUpMatchesList() {
        matchesAdapter = BellaVelMatchesAdapter(viewModel::onFixtureClicked)
        // View type 1 gets an 8 dp top margin and view type 0 gets a 4 dp one. The list also gets
        // 16 dp above its first item and below its last item.
        binding.list.addItemDecoration(
            MarginItemDecoration(
                viewTypeMargins = mapOf(
                    1 to ItemMargins(start = dpToPx(16), end = dpToPx(16), top = dpToPx(8)),
                    0 to ItemMargins(start = dpToPx(16), end = dpToPx(16), top = dpToPx(4))
                ),
                firstItemTopMargin = dpToPx(16),
                lastItemBottomMargin = dpToPx(16)
            )
        )
        binding.list.layoutManager = LinearLayoutManager(requireContext())
        binding.list.adapter = matchesAdapter
    }

    private fun observeViewState() {
        viewModel.matches.observeNonNull(viewLifecycleOwner, ::renderViewState)
    }

    private fun renderViewState(state: BellaVelMatchesViewState) {
        binding.refresh.isRefreshing = state.fixtures.isLoading

        // While the fixtures are not terminal, only the spinner changes, and the list keeps its
        // previous items.
        if (state.fixtures.isTerminal) {
            val resources = state.fixtures?.data.orEmpty()
            val data = BellaVelMatchesAdapter.companion.buildItems(resources)
            matchesAdapter.submitList(data)

            state.scrollPosition?.let {
                binding.list.scrollToPosition(it)
            }
        }
    }
}
