/*
 * Supplies ViewPager2 pages for one fixture. The constructor builds a read-only list of (title,
 * fragment) pairs, one LineupFragment for each non-null team, home before away, each given that
 * team and the fixture's events. createFragment, getPageTitle and getItemCount all read that one
 * list by position, so each title stays lined up with its page.
 */
package app.fragments;

import androidx.fragment.app.Fragment;
import androidx.viewpager2.adapter.FragmentStateAdapter;

import app.fixtures.model.FixtureItem;
import app.fixtures.model.TeamItem;

import java.util.List;

import kotlin.Pair;
import kotlin.TuplesKt;

import kotlin.collections.CollectionsKt;

public final class FixtureTabsAdapter extends FragmentStateAdapter {
	// Pairs of tab title and fragment, one per team.
	private final List fragments;

	public FixtureTabsAdapter(Fragment fragment, FixtureItem fixture) {
		super(fragment);
		// With no home team, the away pair lands at position 0 and getItemCount is 1; with neither
		// team it is 0.
		List tupleList = CollectionsKt.createListBuilder();
		TeamItem homeTeam = fixture.getHomeTeam();
		if (homeTeam != null) {
			String homeTeamName = fixture.getHomeTeam().getName();
			// A null team name becomes an empty title, so getPageTitle never returns null.
			if (homeTeamName == null) {
				homeTeamName = "";
			}
			Fragment homeFragment = LineupFragment.Companion.newInstance(fixture.getHomeTeam(), fixture.getEvents());
			Pair tuple1 = TuplesKt.to(homeTeamName, homeFragment);
			tupleList.add(tuple1);
		}

		if (fixture.getAwayTeam() != null) {
			String awayTeamName = fixture.getAwayTeam().getName();
			if (awayTeamName == null) {
				awayTeamName = "";
			}
			Fragment awayFragment = LineupFragment.Companion.newInstance(fixture.getAwayTeam(), fixture.getEvents());
			Pair tuple1 = TuplesKt.to(awayTeamName, awayFragment);
			tupleList.add(tuple1);
		}

		fragments = CollectionsKt.build(tupleList);
	}

	@Override
	public Fragment createFragment(int position) {
		// The fragments are built once in the constructor, and this returns the stored instance
		// rather than a new one.
		return (Fragment) ((Pair) fragments.get(position)).getSecond();
	}

	public final String getPageTitle(int position) {
		return (String) ((Pair) fragments.get(position)).getFirst();
	}

	@Override
	public int getItemCount() {
		return fragments.size();
	}
}
