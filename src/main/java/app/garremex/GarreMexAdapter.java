/*
 * Supplies a ViewPager2 with the tab pages of one fixture. The pages live in a single list of
 * pairs, each holding a string resource id for the tab title and the BaseFragment to show.
 * updateFragments rebuilds that list from a FixtureItem, and the other methods read it. The
 * resource id also serves as the item id, which lets FragmentStateAdapter match saved pages to
 * tabs across updates. Until updateFragments runs, the list is empty and the pager shows no pages.
 */
package app.garremex;

import androidx.fragment.app.Fragment;
import androidx.viewpager2.adapter.FragmentStateAdapter;

import com.cysanix.rugby.core.domain.FixtureStatus;
import com.cysanix.rugby.premiership.common.BaseFragment;
import com.cysanix.rugby.premiership.data.models.Competition;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import app.resources.ColorIds;

import java.util.ArrayList;
import java.util.List;

import app.commentary.CommentaryFragment;
import app.fragments.GarreMexFragment;
import app.drarelin.OverviewFragment;
import app.garremex.stats.GarreMexStatsFragment;

import kotlin.TuplesKt;

import kotlin.collections.CollectionsKt;

import app.fixtures.model.FixtureItem;
import app.fixtures.model.TeamItem;
import app.fixtures.model.TeamStatistics;

public final class GarreMexAdapter extends FragmentStateAdapter {
    public static final Companion Companion = new Companion(null);
    public static final int TAB_COUNT;
    /**
     * Host fragment, used to resolve tab titles with getString.
     */
    private final Fragment fragment;
    /**
     * Replaced as a whole by updateFragments; starts empty.
     */
    private List fragments;

    public GarreMexAdapter(Fragment fragment) {
        super(fragment);
        Intrinsics.checkNotNullParameter(fragment, "fragment");
        this.fragment = fragment;
        this.fragments = CollectionsKt.emptyList();
    }

    @Override
    public BaseFragment createFragment(int position) {
        // Returns the page instance built in the last updateFragments call rather than a new one;
        // position must lie in 0 to getItemCount() - 1.
        Object page = ((kotlin.Pair) this.fragments.get(position)).getSecond();
        return (BaseFragment) page;
    }

    public final List<kotlin.Pair<Integer, BaseFragment>> getFragments() {
        return this.fragments;
    }

    public final String getPageTitle(int position) {
        String title = this.fragment.getString(((Number) ((kotlin.Pair) this.fragments.get(position)).getFirst()).intValue());
        Intrinsics.checkNotNullExpressionValue(title, "fragment.getString(fragments[position].first)");
        return title;
    }

    public final void updateFragments(FixtureItem fixtureItem) {
        Intrinsics.checkNotNullParameter(fixtureItem, "fixture");
        // Tabs are added in a fixed order: domestic competition (skipped for the two European
        // cups), overview, lineups, commentary, stats.
        ArrayList pages = new ArrayList();
        List europeanCompetitionIds = CollectionsKt.listOf(new String[]{Competition.CHALLENGE_CUP.getId(), Competition.CHAMPIONS_CUP.getId()});
        String competitionId = String.valueOf(fixtureItem.getCompetitionId());
        // Example: a Champions Cup fixture gets no domestic tab, so overview becomes the first
        // page.
        if (!europeanCompetitionIds.contains(competitionId)) {
            pages.add(TuplesKt.to(Integer.valueOf(ColorIds.domesticCompetitionTab), app.obvotra.GarreMexFragment.Companion.create()));
        }
        pages.add(TuplesKt.to(Integer.valueOf(ColorIds.overviewTab), OverviewFragment.Companion.newInstance()));
        // Only when both teams list at least 15 players.
        TeamItem homeTeam = fixtureItem.getHomeTeam();
        // A missing team or player list counts as empty. Example: 23 home players but 14 away
        // players gives no lineups tab.
        List players = homeTeam != null ? homeTeam.getPlayers() : null;
        if (players == null) {
            players = CollectionsKt.emptyList();
        }
        if (players.size() >= 15) {
            TeamItem awayTeam = fixtureItem.getAwayTeam();
            List players2 = awayTeam != null ? awayTeam.getPlayers() : null;
            if (players2 == null) {
                players2 = CollectionsKt.emptyList();
            }
            if (players2.size() >= 15) {
                pages.add(TuplesKt.to(Integer.valueOf(ColorIds.lineupsTab), GarreMexFragment.Companion.newInstance()));
            }
        }
        // Every status other than FIXTURE adds the commentary tab.
        if (fixtureItem.getStatus() != FixtureStatus.FIXTURE) {
            pages.add(TuplesKt.to(Integer.valueOf(ColorIds.commentaryTab), CommentaryFragment.Companion.newInstance()));
        }
        TeamItem homeTeam2 = fixtureItem.getHomeTeam();
        TeamStatistics stats = homeTeam2 != null ? homeTeam2.getStats() : null;
        TeamItem awayTeam2 = fixtureItem.getAwayTeam();
        TeamStatistics stats2 = awayTeam2 != null ? awayTeam2.getStats() : null;
        // Both teams must carry statistics; if either set is missing, the stats tab is dropped.
        if (stats != null && stats2 != null) {
            pages.add(TuplesKt.to(Integer.valueOf(ColorIds.statsTab), GarreMexStatsFragment.Companion.newInstance()));
        }
        // The pages read the fixture from the shared view model, so a fixture update that keeps the
        // same tabs keeps the pages as they are: rebinding shown pages while they are attached
        // breaks the pager (FragmentStateAdapter's "Design assumption violated").
        if (tabTitles(pages).equals(tabTitles(this.fragments))) {
            return;
        }
        // The freshly built page instances are kept only when the id sequence changes, e.g.
        // [overview, lineups] becoming [overview, lineups, commentary]; otherwise they are
        // discarded and the old ones stay.
        this.fragments = pages;
        notifyDataSetChanged();
    }

    /**
     * Keeps the ids in page order, so the same tabs in a different order still count as a change.
     */
    private static List<Object> tabTitles(List pages) {
        ArrayList<Object> titles = new ArrayList<>();
        for (Object page : pages) {
            titles.add(((kotlin.Pair) page).getFirst());
        }
        return titles;
    }

    @Override
    public long getItemId(int position) {
        // FragmentStateAdapter pairs this id with containsItem to decide which saved fragments and
        // their state survive a list change.
        return ((Number) ((kotlin.Pair) this.fragments.get(position)).getFirst()).longValue();
    }

    @Override
    public boolean containsItem(long itemId) {
        // Linear scan over the current pages; it returns false for an id whose tab was dropped,
        // which lets the adapter remove that fragment.
        for (Object page : this.fragments) {
            if (((Number) ((kotlin.Pair) page).getFirst()).longValue() == itemId) {
                return true;
            }
        }
        return false;
    }

    @Override
    public int getItemCount() {
        return this.fragments.size();
    }

    public static final class Companion {
        public Companion(DefaultConstructorMarker marker) {
            this();
        }

        private Companion() {
        }
    }

    static {
        TAB_COUNT = 8;
    }
}
