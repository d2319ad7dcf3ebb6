/*
 * Supplies a ViewPager2 with one TablesFragment per competition, in the order of the given list.
 * The page count is the list size, and getCompetitionName returns the name for a page position,
 * for example for the page's title.
 */
package com.cysanix.rugby.premiership.features.tables;

import androidx.fragment.app.Fragment;
import androidx.viewpager2.adapter.FragmentStateAdapter;

import com.cysanix.rugby.premiership.data.models.Competition;

import java.util.List;

public final class CompetitionPagerAdapter extends FragmentStateAdapter {
    private final List<Competition> competitions;

    public CompetitionPagerAdapter(Fragment fragment, List<Competition> competitions) {
        super(fragment);
        this.competitions = competitions;
    }

    @Override
    public Fragment createFragment(int position) {
        // A new fragment is built for each requested position. An index outside the list throws
        // IndexOutOfBoundsException from List.get.
        return TablesFragment.Companion.newInstance(this.competitions.get(position));
    }

    public final String getCompetitionName(int position) {
        return this.competitions.get(position).getCompName();
    }

    @Override
    public int getItemCount() {
        return this.competitions.size();
    }
}
