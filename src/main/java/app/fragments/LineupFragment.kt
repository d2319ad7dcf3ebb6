/*
 * Shows one team's lineup as a vertical list, built from a team and its match events passed in the
 * fragment arguments. newInstance writes both into the bundle, and the lazy properties read them
 * back. On view creation the fragment adds margins to the recycler view and gives it an adapter
 * tinted with the team colour. It then observes the view model it shares with its grandparent.
 * Each non-null view state rebuilds the full item list on the default dispatcher and hands it to
 * the adapter on the main dispatcher.
 */
package app.fragments

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import app.decoration.MarginItemDecoration
import app.decoration.Margins
import app.fixtures.model.EventItem
import app.fixtures.model.TeamItem
import app.fragments.LineupAdapter.LineupItem
import app.resources.R
import app.util.AndroidUtils
import app.util.CoroutineDispatchers
import app.util.observeNonNull
import com.cysanix.rugby.premiership.data.models.PremiershipTeam
import com.cysanix.rugby.premiership.features.garreMex.GarreMexViewModel
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import databinding.HomeBinding

@AndroidEntryPoint
class LineupFragment : HiltFragmentWithInjectorBase<HomeBinding>() {
  // The view model is shared with the fragment two levels up.
  private val viewModel: GarreMexViewModel by viewModels({ requireParentFragment().requireParentFragment() })

  @Inject
  lateinit var dispatchers: CoroutineDispatchers

  /**
   * Read lazily on first use and throws if the "team" key is absent, so the fragment must be built
   * through newInstance or given that key.
   */
  private val team by lazy {
    arguments
      ?.getParcelable<TeamItem>("team")
      ?: throw IllegalArgumentException("Required value was null.")
  }
  /**
   * Array entries that are not EventItem are dropped, and a missing array becomes an empty list
   * instead of an error.
   */
  private val events by lazy {
    arguments
      ?.getParcelableArray("events")
      ?.filterIsInstance<EventItem>()
      ?.toList()
      ?: emptyList<EventItem>()
  }

  override fun inflateBinding(inflater: LayoutInflater) = HomeBinding.inflate(inflater)

  override fun onViewCreated(
    view: View,
    savedInstanceState: Bundle?,
  ) {
    super.onViewCreated(view, savedInstanceState)
    // The lookup may return null, and the adapter then receives a null colour.
    val premiershipTeam = PremiershipTeam.getTeam(requireContext(), team.id.toString())
    val adapter =
      LineupAdapter(
        premiershipTeam?.color,
      )

    setupRecyclerView(adapter)
    observeLineup(adapter)
  }

  private fun setupRecyclerView(adapter: LineupAdapter) {
    val rv = binding.recyclerView

    rv.addItemDecoration(
      MarginItemDecoration(
        mapOf(
          1 to
            Margins(
              bottom = AndroidUtils.dpToPx(16),
            ),
          3 to
            Margins(
              top = AndroidUtils.dpToPx(16),
            ),
        ),
        spacing = AndroidUtils.dpToPx(16),
      ),
    )
    // The decoration must be added before the adapter, so the first layout already uses the
    // margins.
    rv.layoutManager = LinearLayoutManager(rv.context)
    rv.adapter = adapter
  }

  private fun observeLineup(adapter: LineupAdapter) {
    viewModel.viewState.observeNonNull(viewLifecycleOwner) { viewState ->
      showLineup(viewState, adapter)
    }
  }

  private fun showLineup(
    viewState: GarreMexViewModel.ViewState,
    adapter: LineupAdapter,
  ) {
    // Sorting and building the list run off the main thread, and only the final setItems switches
    // back to the main dispatcher.
    lifecycleScope.launch(dispatchers.defaultDispatcher) {
      // Sorting by positionId ascending is what makes the fixed slices below line up. For example,
      // with 23 players, indices 0–7 become forwards, 8–14 backs, and 15–22 subs.
      val players =
        team.players.sortedWith(
          Comparator { o1, o2 ->
            compareValues(o1.positionId, o2.positionId)
          },
        )

      val lineupItems = mutableListOf<LineupItem>()

      // The content block leads the list only when the view state carries one.
      viewState.lineupsPcb?.let { pcb ->
        lineupItems.add(LineupItem.ContentBlockItem(pcb.contentBlock))
      }

      lineupItems.add(LineupItem.PitchItem(team))

      lineupItems.add(
        LineupItem.HeaderItem(
          getString(R.string.match_centre_lineup_forwards),
        ),
      )

      // subList throws IndexOutOfBoundsException when the team has fewer than 15 players, because
      // both fixed ranges need them.
      players.subList(0, 8).forEach { player ->
        lineupItems.add(LineupItem.PlayerItem(player, events))
      }

      lineupItems.add(
        LineupItem.HeaderItem(
          getString(R.string.match_centre_lineup_backs),
        ),
      )

      players.subList(8, 15).forEach { player ->
        lineupItems.add(
          LineupItem.PlayerItem(player, events),
        )
      }

      lineupItems.add(
        LineupItem.HeaderItem(
          getString(R.string.match_centre_lineup_subs),
        ),
      )

      players.subList(15, players.size).forEach { player ->
        lineupItems.add(
          LineupItem.PlayerItem(player, events),
        )
      }

      withContext(dispatchers.mainDispatcher) {
        // A copy is passed, so the adapter never holds the mutable builder list.
        adapter.setItems(lineupItems.toList())
      }
    }
  }

  companion object {
    /**
     * Packs the team and events into the arguments under the keys that the lazy properties read.
     */
    fun newInstance(
      team: TeamItem,
      events: List<EventItem>,
    ) = LineupFragment().apply {
      arguments =
        Bundle().apply {
          putParcelable("team", team)
          putParcelableArray("events", events.toTypedArray())
        }
    }
  }
}
