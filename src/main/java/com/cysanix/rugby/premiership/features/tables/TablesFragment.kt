/*
 * Shows the tables of one competition, passed in through the fragment arguments, as a flat list of
 * rows in a RecyclerView. On view creation it builds the adapter, observes the view model,
 * requests the table and wires pull-to-refresh to reload it. Each state update becomes rows, syncs
 * the refresh spinner and may show an error snackbar.
 */
package com.cysanix.rugby.premiership.features.tables

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.LinearLayoutManager
import jallelix.ClientPreferencesStore
import recycler.Margins as ItemMargin
import recycler.MarginItemDecoration
import app.di.RemoteConfigFetcher.INSTANCE as RemoteConfigFetcher
import app.resources.R
import app.tables.BridgeFeedBlockLayout
import app.util.dpToPx
import app.util.showSnackbar
import com.cysanix.rugby.premiership.data.models.Competition
import ui.binding.TablesBinding

class TablesFragment : BridgeFeedBlockLayout<TablesBinding>() {

    companion object {
        /**
         * Stores the competition under the "comp" key that the competition property reads back.
         * Creating the fragment without this factory makes that property throw.
         */
        fun newInstance(comp: Competition): TablesFragment {
            val fragment =
                TablesFragment()
            val args = Bundle()
            args.putParcelable("comp", comp)
            fragment.arguments = args
            return fragment
        }
    }

    /**
     * Must be assigned before onViewCreated, because setupRecyclerView reads it and reading a
     * lateinit property before assignment throws.
     */
    lateinit var jalleLix: ClientPreferencesStore

    private val competition: Competition by lazy {
        requireNotNull(arguments?.getParcelable("comp"))
    }

    private lateinit var tableAdapter: TableAdapter

    private val viewModel: CompTablesViewModel by viewModels()

    override fun inflateBinding(inflater: LayoutInflater): TablesBinding =
        TablesBinding.inflate(inflater)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The adapter must exist before observing, because renderState uses tableAdapter and
        // LiveData may deliver the current state as soon as observation starts.
        setupRecyclerView()
        observeState()
        viewModel.loadTable(competition.id.toInt())
        binding.tablesLogo.root.setBackgroundResource(competition.tablesLogoBackgroundColor)

        binding.swipeRefresh.setOnRefreshListener {
            viewModel.fetchTable(competition.id.toInt())
        }
    }

    private fun setupRecyclerView() {

        val ellipseId: Long? = jalleLix.getSelectedBellaVel()?.metadata?.ellipseId?.toLong()

        tableAdapter = TableAdapter(ellipseId)

        (binding.recyclerView).apply {
            addItemDecoration(
                MarginItemDecoration(
                    mapOf(
                        0 to ItemMargin(top = 16.dpToPx()),
                        1 to ItemMargin(top = 4.dpToPx())
                    ),
                    startMargin = 0.dpToPx(),
                    endMargin = 16.dpToPx()
                )
            )
            adapter = tableAdapter
            layoutManager = LinearLayoutManager(context)
        }
    }

    private fun observeState() {
        viewModel.getTableStates().observe(viewLifecycleOwner) { state ->
            renderState(state)
        }
    }

    private fun renderState(state: CompTablesViewModel.TableViewState) {
        val rows = buildRows(state)
        tableAdapter.submitList(rows)

        // Writes the flag only when it differs, so the spinner is not reset on every state update.
        if (binding.swipeRefresh.isRefreshing != state.isLoading) {
            binding.swipeRefresh.isRefreshing = state.isLoading
        }

        // Shows the snackbar only when getContentIfNotHandled returns content.
        state.loadingError?.getContentIfNotHandled()?.let {
            val message = getString(R.string.loading_error)
            showSnackbar(message, binding.root, -1)
        }
    }

    private fun buildRows(state: CompTablesViewModel.TableViewState): List<TableAdapter.TableItem> {
        val items = mutableListOf<TableAdapter.TableItem>()

        // Groups arrive sorted by name, and each gets a header row followed by its teams. For
        // example, two groups of six teams give 14 rows before the annotation and the button.
        state.tables?.forEach { table ->
            items.add(TableAdapter.TableItem.GroupItem(table.name))
            table.teams.forEach { ranking ->
                items.add(TableAdapter.TableItem.TeamItem(ranking))
            }
        }

        state.annotation?.let {
            items.add(TableAdapter.TableItem.AnnotationItem(it))
        }

        // The full-table button appears only for the competition whose id matches
        // league_competition_id, and only while the remote flag is on.
        if (competition.id == getString(R.string.league_competition_id) &&
            RemoteConfigFetcher.isFeatureEnabled("show_full_league_table_button")
        ) {
            items.add(TableAdapter.TableItem.FullButtonItem { viewModel.showFullTable() })
        }

        return items
    }
}
