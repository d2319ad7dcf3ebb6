/*
 * Drives HomeMatchesView with a mixed list of date headers and fixtures, then checks the rows it
 * builds, what each row shows and where taps go. Rows are read back from the list container by
 * child index, so each index in the assertions follows the order of the items passed to setItems.
 * The default locale is switched to the UK for the date and time text and restored after each
 * test.
 */
package com.cysanix.rugby.premiership.views

import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import androidx.test.core.app.ApplicationProvider
import app.di.RoundListItem
import app.resources.ViewIdResources
import app.fixtures.model.FixtureItem
import app.fixtures.model.TeamItem
import com.cysanix.rugby.core.domain.FixtureStatus
import java.time.LocalDate
import java.time.LocalDateTime
import java.util.Locale
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import resources.R

@RunWith(RobolectricTestRunner::class)
class HomeMatchesViewTest {
    private val context = ApplicationProvider.getApplicationContext<android.content.Context>()

    /**
     * Builds a team with the given id, name and score; its other fields are null or empty.
     */
    private fun team(id: Long, name: String, score: Int?) = TeamItem(id, name, null, score, emptyList<Any>(), null)

    /**
     * Every fixture kicks off at 15:05 on 2 March 2024, with home team 5 scoring 21 and away team
     * 9 scoring 14; only the id, status and TBC flag vary.
     */
    private fun fixture(id: Long, status: FixtureStatus, tbc: Boolean) = FixtureItem(
        id, status, LocalDateTime.of(2024, 3, 2, 15, 5), 1, null, 1011, null,
        team(5, "Home", 21), team(9, "Away", 14), null, null, emptyList(), emptyList(), emptyList(), null, null, tbc,
    )

    /**
     * Captured when the test class is created, before the test changes the default, so the After
     * method can put it back.
     */
    private val locale = Locale.getDefault()

    @After
    fun restoreLocale() = Locale.setDefault(locale)

    @Test
    fun datesHeadRowsAndAFixtureShowsItsTimeWhileAResultShowsScoresAndTheFavourite() {
        // The date headers and kick-off times asserted below are UK-formatted, so they depend on
        // this default.
        Locale.setDefault(Locale.UK)
        val view = HomeMatchesView(context)
        val clicked = mutableListOf<Long>()
        var allMatches = 0
        val result = fixture(1, FixtureStatus.RESULT, false)
        // The 9L matches the away team's id in every fixture. The last two lambdas count taps on
        // the all-matches title and collect the ids of tapped fixtures.
        view.setItems(
            listOf(
                RoundListItem.DateItem(LocalDate.of(2024, 3, 2), false),
                RoundListItem.FixtureItem(result, false),
                RoundListItem.DateItem(LocalDate.of(2024, 3, 12), true),
                RoundListItem.FixtureItem(fixture(2, FixtureStatus.FIXTURE, false), false),
                RoundListItem.FixtureItem(fixture(3, FixtureStatus.FIXTURE, true), false),
            ),
            9L, R.string.tables_title, R.string.view_full_table, { allMatches++ }, { clicked += it.id },
        )

        val container = view.findViewById<LinearLayout>(ViewIdResources.listContainer)
        // There is one child per item: date, result, date, fixture, fixture.
        assertEquals(5, container.childCount)
        assertEquals("Saturday, 2nd March 2024", (container.getChildAt(0) as TextView).text.toString())
        // A header whose flag is true shows a range from one day before its date to one day after,
        // so 12 March reads 11th - 13th March 2024.
        assertEquals("11th - 13th March 2024", (container.getChildAt(2) as TextView).text.toString())

        val played = container.getChildAt(1)
        // On a result row, text1 carries the home score and titleFirst carries the away score.
        assertEquals("21", played.findViewById<TextView>(R.id.text1).text.toString())
        assertEquals("14", played.findViewById<TextView>(R.id.titleFirst).text.toString())
        // The favourite indicator shows on the result, whose away team has the id 9 passed to
        // setItems.
        assertEquals(View.VISIBLE, played.findViewById<View>(R.id.favoriteIndicator).visibility)
        // An upcoming fixture shows its kick-off time in text3, while the one built with tbc true
        // shows TBC instead.
        assertEquals("15:05", container.getChildAt(3).findViewById<TextView>(R.id.text3).text.toString())
        assertEquals("TBC", container.getChildAt(4).findViewById<TextView>(R.id.text3).text.toString())
        // Laid out, a fixture shows its kick-off time and away team but no scores (its score group is hidden).
        view.measure(View.MeasureSpec.makeMeasureSpec(320, View.MeasureSpec.EXACTLY), View.MeasureSpec.UNSPECIFIED)
        val upcoming = container.getChildAt(3)
        assertEquals(listOf(View.VISIBLE, View.VISIBLE, View.INVISIBLE),
            listOf(R.id.text3, R.id.subtitleFirst, R.id.text1).map { upcoming.findViewById<View>(it).visibility })

        // Tapping the result row reports its fixture id 1, and tapping the title counts one
        // all-matches tap. Nothing else is tapped, so each list holds exactly that.
        played.performClick()
        view.findViewById<TextView>(ViewIdResources.title).performClick()
        assertEquals(listOf(1L), clicked)
        assertEquals(1, allMatches)
    }
}
