/*
 * Shows a finals screen as a single RecyclerView list driven by FinalsViewModel's uiState. After
 * the view is created, the adapter is wired so that each item callback forwards to a view model
 * action, and then the state flow is collected for the view's lifecycle. Each emitted state
 * becomes list items built on the IO dispatcher and submitted on the main dispatcher, after any
 * earlier unfinished build is cancelled. setupRecycler must run before observeViewState because
 * rendering uses the lateinit adapter.
 */
package com.cysanix.rugby.premiership.features.finals

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import androidx.fragment.app.viewModels
import androidx.lifecycle.flowWithLifecycle
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import app.finals.HiltFinalsFragment
import com.cysanix.tracker2.models.TrackingEvent
import com.cysanix.tracker2.views.ScreenTrackingHelper
import dagger.hilt.android.AndroidEntryPoint
import databinding.HomeBinding
import com.cysanix.rugby.premiership.features.finals.FinalsItemsBuilder.INSTANCE as FinalsItemsBuilder
import recycler.Margins as ItemSpacing
import recycler.MarginItemDecoration
import javax.inject.Inject
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import app.di.ClearToolbarUpdate
import app.di.ToolbarUpdate
import app.tracking.trackScreen
import app.util.CoroutineDispatchers
import app.util.dpToPx

@AndroidEntryPoint
class FinalsFragment : HiltFinalsFragment<HomeBinding>() {

    companion object {
        fun create(): FinalsFragment = FinalsFragment()
    }

    /**
     * viewModels scopes this to the fragment, so the same instance outlives view recreation.
     */
    private val viewModel by viewModels<FinalsViewModel>()
    /**
     * Assigned in setupRecycler; reading it before then throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var finalsAdapter: FinalsAdapter
    /**
     * Keeps the latest item build so that a newer state can cancel it.
     */
    private var renderJob: Job? = null
    @Inject
    lateinit var dispatchers: CoroutineDispatchers

    private val screenTracker: ScreenTrackingHelper = trackScreen(TrackingEvent.Screen.Data("Finals"))

    override fun inflateBinding(inflater: LayoutInflater): HomeBinding = HomeBinding.inflate(inflater)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setupRecycler()
        observeViewState()
    }

    override fun getToolbarConfig(): ToolbarUpdate = ClearToolbarUpdate.INSTANCE

    private fun setupRecycler() {
        finalsAdapter = FinalsAdapter(
            { viewModel.onPrimaryAction() },
            { viewModel.onBuyTicketsClick() },
            { url: String -> viewModel.onArticleClick(url) },
            { stringRes: Int -> viewModel.onArticleClick(getString(stringRes)) },
            { viewModel.onSecondaryAction() },
            { viewModel.onTermsClick() },
        )

        binding.recyclerView.apply {
            // Margins are keyed by the integers 1, 2, 3, 5 and 6, and MarginItemDecoration decides
            // how keys match items. Keys 1 and 2 get 16dp start, end and top; keys 3, 5 and 6 get
            // only 16dp top; 4 has no entry.
            val spacingMap = mapOf(
                1 to ItemSpacing(
                    start = 16.dpToPx(),
                    end = 16.dpToPx(),
                    top = 16.dpToPx(),
                ),
                2 to ItemSpacing(
                    start = 16.dpToPx(),
                    end = 16.dpToPx(),
                    top = 16.dpToPx(),
                ),
                3 to ItemSpacing(
                    top = 16.dpToPx(),
                ),
                5 to ItemSpacing(
                    top = 16.dpToPx(),
                ),
                6 to ItemSpacing(
                    top = 16.dpToPx(),
                ),
            )

            addItemDecoration(MarginItemDecoration(spacingMap))

            layoutManager = LinearLayoutManager(context)
            adapter = finalsAdapter
        }
    }

    private fun observeViewState() {
        // flowWithLifecycle defaults to STARTED, so states are collected only while the view is at
        // least started, and collection ends with the view's lifecycle scope.
        viewModel.uiState.flowWithLifecycle(viewLifecycleOwner.lifecycle).onEach { renderViewState(it) }.launchIn(viewLifecycleOwner.lifecycleScope)
    }

    private fun renderViewState(state: FinalsViewModel.ViewState) {
        // Cancelling stops a slower earlier build from submitting its list after a newer state's
        // list.
        renderJob?.cancel()
        renderJob = lifecycleScope.launch(dispatchers.ioDispatcher) {
            val items = FinalsItemsBuilder.buildItems(
                state.articles,
                state.pcb1,
                state.pcb2,
                state.pcb3,
            )

            // Switches back to the main dispatcher so the adapter is updated on the main thread.
            withContext(dispatchers.mainDispatcher) {
                finalsAdapter.submitList(items)
            }
        }
    }
}
