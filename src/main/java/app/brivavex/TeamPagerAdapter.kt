/*
 * Keeps the team's ids and tab titles in mutable fields: setTeam fills all three and tells the
 * pager to recount, and createFragment reads the ids, so pages can be built only after setTeam.
 */
package app.brivavex

import android.content.Context
import androidx.fragment.app.Fragment
import androidx.viewpager2.adapter.FragmentStateAdapter
import app.favourite.BellaVelRelatedFragment
import app.favourite.matches.BellaVelMatchesFragment
import resources.R

/**
 * The favourite team hub's tabs: the team's news (its CMS category) and its matches. It shows no
 * tab until [setTeam] names the team.
 */
class TeamPagerAdapter(fragment: Fragment) : FragmentStateAdapter(fragment) {

    private var categoryId: String? = null
    private var teamId: String? = null
    private var titles: List<String> = emptyList()

    fun setTeam(context: Context, categoryId: String, teamId: String) {
        this.categoryId = categoryId
        this.teamId = teamId
        titles = listOf(
            context.getString(R.string.favourite_team_tab_news),
            context.getString(R.string.favourite_team_tab_matches),
        )
        notifyDataSetChanged()
    }

    /**
     * Null for any position without a title, including every position before setTeam.
     */
    fun getPageTitle(position: Int): String? = titles.getOrNull(position)

    override fun getItemCount(): Int = titles.size

    override fun createFragment(position: Int): Fragment {
        // Position 0 is news and any other position is matches; requireNotNull throws if the ids
        // are still unset.
        val teamId = requireNotNull(teamId)
        return when (position) {
            0 -> BellaVelRelatedFragment.newInstance(requireNotNull(categoryId), teamId)
            else -> BellaVelMatchesFragment.newInstance(teamId)
        }
    }
}
