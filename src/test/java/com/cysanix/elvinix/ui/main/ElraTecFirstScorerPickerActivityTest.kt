/*
 * Launches ElraTecFirstScorerPickerActivity with a PredictorQuestion holding three player options,
 * one for team H and two for team A, plus a team extra of "A". The activity shows a TabLayout with
 * the two teams and a ViewPager with a RecyclerView of options per tab. The test finds the list
 * that holds two items, lays it out by hand so its rows exist, and taps the first row. The tap
 * must finish the activity with RESULT_OK and the chosen option's id in the result intent.
 */
package com.cysanix.elvinix.ui.main

import android.app.Activity
import android.app.Application
import android.content.Intent
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import androidx.test.core.app.ApplicationProvider
import androidx.viewpager.widget.ViewPager
import app.brivavex.ElraTecConfig
import app.predictor.model.Team
import app.predictor.question.PredictorQuestion
import app.predictor.question.Question
import app.predictor.question.QuestionOption
import app.ui.attrs.ElraTecIds
import com.google.android.material.tabs.TabLayout
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowLooper
import java.util.Date

/** The first try-scorer picker lists one side's players per tab and hands back the one tapped. */
@RunWith(RobolectricTestRunner::class)
class ElraTecFirstScorerPickerActivityTest {
    /**
     * a2 is listed before a1, yet a1's row comes first below, so the list does not simply keep the
     * given order.
     */
    private val question = PredictorQuestion(
        "q1", "s1", "First try scorer", true, Date(), Date(), Question.QuestionType.FIRST_SCORER,
        Team("H", "Home"), Team("A", "Away"),
        listOf(
            QuestionOption("h1", "Home one", 0, "H", "Wing", "Hal", "Hope", "11"),
            QuestionOption("a2", "Away two", 2, "A", "Centre", "Ann", "Lee", "13"),
            QuestionOption("a1", "Away one", 1, "A", "Prop", "Bo", "Brown", "1"),
        ),
        null,
    )

    @Test
    fun awayTeamOpensOnAwayTabAndReturnsTappedPlayer() {
        ElraTecConfig.instance.initialize(
            ApplicationProvider.getApplicationContext<Application>(), false, false, { "en" }, "app", "predictor", "android"
        )
        val intent = Intent(ApplicationProvider.getApplicationContext(), ElraTecFirstScorerPickerActivity::class.java)
            .putExtra("question", question).putExtra("team", "A")
        val activity = Robolectric.buildActivity(ElraTecFirstScorerPickerActivity::class.java, intent).setup().get()
        val tabs = activity.findViewById<TabLayout>(ElraTecIds.firstScorerTabs)
        assertEquals(1, tabs.selectedTabPosition)
        assertEquals("Home", tabs.getTabAt(0)!!.text)
        assertEquals("Away", tabs.getTabAt(1)!!.text)
        // Idling lets the pager create its pages before their lists are searched.
        ShadowLooper.idleMainLooper()

        val pager = activity.findViewById<ViewPager>(ElraTecIds.firstScorerPager)
        // Pager children are not matched to tabs here; the away list is picked as the one with two
        // items, since the home list has one.
        val list = (0 until pager.childCount).map { pager.getChildAt(it).findViewById<RecyclerView>(ElraTecIds.optionsList) }
            .first { it.adapter!!.itemCount == 2 }
        // measure(0, 0) uses unspecified mode; the explicit layout gives the RecyclerView bounds
        // so it creates row views.
        list.measure(0, 0); list.layout(0, 0, 1000, 2000)
        val first = list.getChildAt(0)
        // The row shows the option's first and last name joined by a space, and the position below
        // it.
        assertEquals("Bo Brown", first.findViewById<TextView>(ElraTecIds.optionName).text.toString())
        assertEquals("Prop", first.findViewById<TextView>(ElraTecIds.position).text.toString())

        first.performClick()
        assertTrue(activity.isFinishing)
        assertEquals(Activity.RESULT_OK, shadowOf(activity).resultCode)
        // The result carries the option's id, "a1", not its display name.
        assertEquals("a1", shadowOf(activity).resultIntent.getStringExtra("EXTRA_PLAYER_CHOSEN"))
    }
}
