/*
 * Shows a two-tab picker for a first-scorer question, with one tab per side. onCreate reads the
 * question and team from the intent extras, then attaches the inner adapter. The adapter builds
 * each page from that question field: page 0 is the home side and page 1 the away side. Each page
 * lists only that side's options, ordered by uiIndex. When the passed team equals the away side's
 * id, the second tab is selected at start.
 */
package com.cysanix.elvinix.ui.main

import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentPagerAdapter
import androidx.viewpager.widget.ViewPager
import com.google.android.material.tabs.TabLayout
import app.account2.OptionsPickerFragment
import app.predictor.question.Question
import app.ui.attrs.ElraTecIds
import app.ui.attrs.ElraTecLayouts

class ElraTecFirstScorerPickerActivity : AppCompatActivity() {

    private var team: String? = null
    private var question: Question? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        question = intent.extras?.getParcelable("question")
        team = intent.extras?.getString("team")

        setContentView(ElraTecLayouts.firstScorerPickerActivity)

        findViewById<ViewPager>(ElraTecIds.firstScorerPager).adapter = ScorerPagerAdapter()
        findViewById<TabLayout>(ElraTecIds.firstScorerTabs).setupWithViewPager(findViewById(ElraTecIds.firstScorerPager))

        // Start on the second tab when the team is the away side
        if (team == question?.awaySide?.id) {
            findViewById<TabLayout>(ElraTecIds.firstScorerTabs).getTabAt(1)?.select()
        }
    }

    companion object {}

    inner class ScorerPagerAdapter : FragmentPagerAdapter(supportFragmentManager) {
        override fun getCount(): Int {
            return 2
        }

        /**
         * Falls back to an empty title when the question or that side is missing.
         */
        override fun getPageTitle(position: Int): CharSequence {
            val team = if (position == 0) question?.homeSide else question?.awaySide
            return team?.name ?: ""
        }

        override fun getItem(position: Int): Fragment {
            // Options whose teamId equals this id are kept, so a null id matches only options with
            // a null teamId.
            val team = if (position == 0) question?.homeSide?.id else question?.awaySide?.id

            val options = question?.options?.filter {
                it.teamId == team
            }?.sortedBy {
                it.uiIndex
            }

            // The non-null assertion throws if the question or its options list is null.
            return OptionsPickerFragment.newInstance(ArrayList(options!!))
        }
    }
}
