/*
 * Shows a side-by-side comparison of home and away match statistics for the fixture held in a view
 * model that belongs to the parent fragment. Each view state that arrives is unwrapped to its
 * fixture data and handed to bindStats, which fills one row per statistic. A row is hidden unless
 * both teams report that value. Possession and territory go through toCents and take an extra true
 * argument, while every other statistic is passed as a raw count.
 */
package app.garremex.stats

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import androidx.fragment.app.viewModels
import databinding.MatchStatsBinding
import app.di.ToolbarUpdate
import app.di.toCents
import app.fixtures.model.FixtureItem
import app.util.observeNonNull
import app.util.setViewVisibility
import com.cysanix.rugby.premiership.data.models.PremiershipTeam
import com.cysanix.rugby.premiership.features.garreMex.GarreMexViewModel

class GarreMexStatsFragment : HiltBaseFragment<MatchStatsBinding>() {

    /**
     * The ownerProducer scopes the view model to the parent fragment, so this fragment reads the
     * same instance as its host instead of creating its own. This means the fragment must be
     * nested inside another fragment, because requireParentFragment throws IllegalStateException
     * on first access if it is attached directly to an activity.
     */
    private val viewModel: GarreMexViewModel by viewModels(
        ownerProducer = ::requireParentFragment,
    )

    companion object {
        // Takes no arguments and sets no arguments bundle, since all displayed data comes from the
        // shared view model.
        fun newInstance(): GarreMexStatsFragment {
            return GarreMexStatsFragment()
        }
    }

    override fun inflateBinding(inflater: LayoutInflater): MatchStatsBinding =
        MatchStatsBinding.inflate(inflater)

    override fun getToolbarConfig(): ToolbarUpdate? =
        null

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Observing with viewLifecycleOwner ties the subscription to the view's lifetime, so a
        // recreated view gets a fresh observer and a destroyed one stops receiving updates.
        observeViewState()
    }

    private fun observeViewState() {
        viewModel.viewState
            .observeNonNull(viewLifecycleOwner, ::renderGarreMexViewState)
    }

    private fun renderGarreMexViewState(viewState: GarreMexViewModel.ViewState) {
        // When the fixture or its data is null, the method returns without touching the rows, so
        // whatever an earlier state bound stays on screen.
        val fixture = viewState.fixture?.data ?: return
        bindStats(fixture)
    }

    private fun bindStats(fixture: FixtureItem) {
        // Both stats objects are required. If either team has none, the method returns before any
        // visibility change, leaving every row as it was.
        val homeStats = fixture.homeTeam?.stats ?: return
        val awayStats = fixture.awayTeam?.stats ?: return
        // Because id?.toString() is not used, a null id becomes the string "null" through Kotlin's
        // nullable toString rather than a null argument.
        val homeTeam = PremiershipTeam.getTeam(
            requireContext(),
            fixture.homeTeam?.id.toString(),
        )
        val awayTeam = PremiershipTeam.getTeam(
            requireContext(),
            fixture.awayTeam?.id.toString(),
        )

        // Each row follows this pattern: it is visible only when both sides are non-null, but
        // setStats is still called either way. The ?: 0 fallback only shows up in hidden rows. For
        // example, home possession set with away possession null hides the row while still binding
        // the home value against 0.
        setViewVisibility(
            binding.statPossession,
            homeStats.possession != null && awayStats.possession != null,
        )
        // Only this row and territory convert through toCents and pass the trailing true. Any new
        // percentage-style stat added below would need the same treatment to match them.
        binding.statPossession.setStats(
            homeTeam,
            awayTeam,
            homeStats.possession?.toCents() ?: 0,
            awayStats.possession?.toCents() ?: 0,
            true,
        )

        setViewVisibility(
            binding.statTerritory,
            homeStats.territory != null && awayStats.territory != null,
        )
        binding.statTerritory.setStats(
            homeTeam,
            awayTeam,
            homeStats.territory?.toCents() ?: 0,
            awayStats.territory?.toCents() ?: 0,
            true,
        )

        setViewVisibility(
            binding.statMetres,
            homeStats.metres != null && awayStats.metres != null,
        )
        // Metres and all later rows pass the raw home and away values with no conversion and no
        // trailing flag.
        binding.statMetres.setStats(
            homeTeam,
            awayTeam,
            homeStats.metres ?: 0,
            awayStats.metres ?: 0,
        )

        setViewVisibility(
            binding.statCarries,
            homeStats.carries != null && awayStats.carries != null,
        )
        // Each stat writes to its own view in the binding, so rows do not depend on each other.
        // Adding a statistic needs a matching view in the layout plus its own visibility and
        // setStats pair.
        binding.statCarries.setStats(
            homeTeam,
            awayTeam,
            homeStats.carries ?: 0,
            awayStats.carries ?: 0,
        )

        setViewVisibility(
            binding.statPasses,
            homeStats.passes != null && awayStats.passes != null,
        )
        binding.statPasses.setStats(
            homeTeam,
            awayTeam,
            homeStats.passes ?: 0,
            awayStats.passes ?: 0,
        )

        setViewVisibility(
            binding.statTackles,
            homeStats.tackles != null && awayStats.tackles != null,
        )
        binding.statTackles.setStats(
            homeTeam,
            awayTeam,
            homeStats.tackles ?: 0,
            awayStats.tackles ?: 0,
        )

        setViewVisibility(
            binding.statMissedTackles,
            homeStats.missedTackles != null && awayStats.missedTackles != null,
        )
        binding.statMissedTackles.setStats(
            homeTeam,
            awayTeam,
            homeStats.missedTackles ?: 0,
            awayStats.missedTackles ?: 0,
        )

        setViewVisibility(
            binding.statKicksFromHand,
            homeStats.kicksFromHand != null && awayStats.kicksFromHand != null,
        )
        binding.statKicksFromHand.setStats(
            homeTeam,
            awayTeam,
            homeStats.kicksFromHand ?: 0,
            awayStats.kicksFromHand ?: 0,
        )

        setViewVisibility(
            binding.statCleanBreaks,
            homeStats.cleanBreaks != null && awayStats.cleanBreaks != null,
        )
        binding.statCleanBreaks.setStats(
            homeTeam,
            awayTeam,
            homeStats.cleanBreaks ?: 0,
            awayStats.cleanBreaks ?: 0,
        )

        setViewVisibility(
            binding.statTurnovers,
            homeStats.turnovers != null && awayStats.turnovers != null,
        )
        binding.statTurnovers.setStats(
            homeTeam,
            awayTeam,
            homeStats.turnovers ?: 0,
            awayStats.turnovers ?: 0,
        )

        setViewVisibility(
            binding.statPenaltiesConceded,
            homeStats.penaltiesConceded != null && awayStats.penaltiesConceded != null,
        )
        binding.statPenaltiesConceded.setStats(
            homeTeam,
            awayTeam,
            homeStats.penaltiesConceded ?: 0,
            awayStats.penaltiesConceded ?: 0,
        )

        setViewVisibility(
            binding.statLineouts,
            homeStats.lineouts != null && awayStats.lineouts != null,
        )
        binding.statLineouts.setStats(
            homeTeam,
            awayTeam,
            homeStats.lineouts ?: 0,
            awayStats.lineouts ?: 0,
        )

        // The scoring rows (tries, conversions, penalties, drop goals and their missed
        // counterparts) use the same both-sides-present rule. A team with zero tries still shows
        // the row as long as the value is 0 rather than null.
        setViewVisibility(
            binding.statTries,
            homeStats.tries != null && awayStats.tries != null,
        )
        binding.statTries.setStats(
            homeTeam,
            awayTeam,
            homeStats.tries ?: 0,
            awayStats.tries ?: 0,
        )

        setViewVisibility(
            binding.statConversions,
            homeStats.conversions != null && awayStats.conversions != null,
        )
        binding.statConversions.setStats(
            homeTeam,
            awayTeam,
            homeStats.conversions ?: 0,
            awayStats.conversions ?: 0,
        )

        setViewVisibility(
            binding.statPenalties,
            homeStats.penalties != null && awayStats.penalties != null,
        )
        binding.statPenalties.setStats(
            homeTeam,
            awayTeam,
            homeStats.penalties ?: 0,
            awayStats.penalties ?: 0,
        )

        setViewVisibility(
            binding.statDropGoals,
            homeStats.dropGoals != null && awayStats.dropGoals != null,
        )
        binding.statDropGoals.setStats(
            homeTeam,
            awayTeam,
            homeStats.dropGoals ?: 0,
            awayStats.dropGoals ?: 0,
        )

        setViewVisibility(
            binding.statMissedConversions,
            homeStats.missedConversions != null && awayStats.missedConversions != null,
        )
        binding.statMissedConversions.setStats(
            homeTeam,
            awayTeam,
            homeStats.missedConversions ?: 0,
            awayStats.missedConversions ?: 0,
        )

        setViewVisibility(
            binding.statMissedPenalties,
            homeStats.missedPenalties != null && awayStats.missedPenalties != null,
        )
        binding.statMissedPenalties.setStats(
            homeTeam,
            awayTeam,
            homeStats.missedPenalties ?: 0,
            awayStats.missedPenalties ?: 0,
        )

        setViewVisibility(
            binding.statMissedDropGoals,
            homeStats.missedDropGoals != null && awayStats.missedDropGoals != null,
        )
        binding.statMissedDropGoals.setStats(
            homeTeam,
            awayTeam,
            homeStats.missedDropGoals ?: 0,
            awayStats.missedDropGoals ?: 0,
        )

        // Card counts follow the same rule. A null on either side hides the row even if the other
        // team has a card recorded.
        setViewVisibility(
            binding.statYellows,
            homeStats.yellows != null && awayStats.yellows != null,
        )
        binding.statYellows.setStats(
            homeTeam,
            awayTeam,
            homeStats.yellows ?: 0,
            awayStats.yellows ?: 0,
        )

        setViewVisibility(
            binding.statReds,
            homeStats.reds != null && awayStats.reds != null,
        )
        // This is the last row bound. Nothing runs after it, so any failure in an earlier setStats
        // call would leave this and later rows unbound.
        binding.statReds.setStats(
            homeTeam,
            awayTeam,
            homeStats.reds ?: 0,
            awayStats.reds ?: 0,
        )
    }
}
