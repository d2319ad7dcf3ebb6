/*
 * Runs GarreMexFragment against a StubServer that serves a patched copy of the example data.
 * Before each test, the data is copied into a temporary folder, match 9001 is given players and
 * stats, the server is started and its URL is published through a system property. Each test opens
 * the match centre with a new MatchCentreGraph over the real rugby repository and waits on the
 * main looper for the tabs to appear. The tests then check the header, the line-up rows, the stats
 * and the match-alerts toggle. After each test, the property is cleared and the server is stopped.
 */
package com.cysanix.rugby.premiership.features.garreMex

import android.app.Application
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.test.core.app.ApplicationProvider
import app.api.error.FixtureTagRequest
import app.config2.AppConfig
import app.config2.DataProvider
import app.config2.RugbyRepositoryFactory
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.RecyclerView
import app.fragments.LineupAdapter
import app.fragments.LineupFragment
import com.cysanix.rugby.premiership.R
import app.garremex.stats.GarreMexStatsFragment
import com.google.gson.JsonArray
import com.google.gson.JsonObject
import com.google.gson.JsonParser
import java.io.File
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import network.NetworkConfig
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.rules.TemporaryFolder
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import stubserver.StubServer

/** The match centre: a match from the stub server with its score, tabs, line-ups and stats. */
@RunWith(RobolectricTestRunner::class)
@Config(application = MatchCentreApp::class)
class MatchCentreTest {
    @get:Rule val folder = TemporaryFolder()
    private lateinit var server: StubServer

    /** The example data, with both teams of match 9001 given sixteen players and statistics. */
    @Before
    fun startServer() {
        val data = folder.newFolder("data")
        // The files are copied so the edits below touch only the temporary copy. listFiles returns
        // null, and !! then throws, if stubs/data/example does not exist relative to the working
        // directory.
        File("stubs/data/example").listFiles()!!.forEach { it.copyTo(File(data, it.name)) }
        val matches = JsonParser.parseString(File(data, "matches.json").readText()).asJsonArray
        // first throws NoSuchElementException if the data holds no match with id 9001.
        val match = matches.map { it.asJsonObject }.first { it["id"].asLong == 9001L }
        // These fractions are what the stats test later expects to see as 55% and 45%.
        for ((side, possession) in listOf("homeTeam" to 0.55, "awayTeam" to 0.45)) {
            val team = match.getAsJsonObject(side)
            team.add("players", JsonArray().apply {
                for (n in 1..16) add(JsonObject().apply {
                    // Player ids are the team id times 100 plus n, so a team with id 7 gets ids
                    // 701 to 716, and no id is shared between the two teams.
                    addProperty("id", team["id"].asLong * 100 + n)
                    addProperty("name", "${team["shortName"].asString} player $n")
                    // positionId runs from 1 to 16, which the line-up test expects to split into
                    // eight forwards (1–8), seven backs (9–15) and one replacement (16).
                    addProperty("positionId", n)
                })
            })
            team.add("stats", JsonObject().apply { addProperty("possession", possession); addProperty("metres", 300) })
        }
        File(data, "matches.json").writeText(matches.toString())
        // Port 0 lets the server take any free port, so url() is read back afterwards rather than
        // assumed.
        server = StubServer.start(data, 0)
        System.setProperty(NetworkConfig.STUB_SERVER_PROPERTY, server.url())
    }

    @After
    fun stopServer() {
        // The property is cleared before the server stops so no later test points at a stopped
        // server.
        System.clearProperty(NetworkConfig.STUB_SERVER_PROPERTY)
        server.stop()
    }

    /**
     * AppConfig is set and the graph assigned before the activity is built, because the activity's
     * generatedComponent returns that graph. The default tabCount of 5 fits match 9001; any other
     * match must pass its own count, or waitFor times out.
     */
    private fun openMatchCentre(matchId: Long = 9001, tabCount: Int = 5): GarreMexFragment {
        val app = ApplicationProvider.getApplicationContext<Application>()
        AppConfig.INSTANCE.init("android", "realm-1", "key-1", false, "https://feeds.example/", DataProvider.RugbyVizProvider.INSTANCE)
        MatchCentreActivity.graph = MatchCentreGraph(app, RugbyRepositoryFactory.INSTANCE.createRepository())
        val activity = Robolectric.buildActivity(MatchCentreActivity::class.java).setup().get()
        val fragment = GarreMexFragment.newInstance(matchId)
        activity.supportFragmentManager.beginTransaction().add(android.R.id.content, fragment).commitNow()
        waitFor { fragment.binding.tabLayout.tabCount == tabCount }
        return fragment
    }

    /**
     * Each of up to 500 rounds idles the main looper first, so posted work runs before the check,
     * then sleeps 10 ms. That gives roughly five seconds before an AssertionError.
     */
    private fun waitFor(condition: () -> Boolean) {
        repeat(500) {
            shadowOf(Looper.getMainLooper()).idle()
            if (condition()) return
            Thread.sleep(10)
        }
        throw AssertionError("timed out")
    }

    /**
     * Collects text depth-first in child order; views that are neither a TextView nor a ViewGroup
     * add nothing.
     */
    private fun texts(view: View): List<String> = when (view) {
        is TextView -> listOf(view.text.toString())
        is ViewGroup -> (0 until view.childCount).flatMap { texts(view.getChildAt(it)) }
        else -> emptyList()
    }

    private fun showPage(fragment: GarreMexFragment, title: String) {
        val tabs = fragment.binding.tabLayout
        (0 until tabs.tabCount).map { tabs.getTabAt(it)!! }.first { it.text == title }.select()
        shadowOf(Looper.getMainLooper()).idle()
    }

    @Test
    fun showsTheMatchScoreAndItsTabs() {
        val fragment = openMatchCentre()

        val header = texts(fragment.binding.garreMexHeader)
        // containsAll ignores order and where in the header each text sits; the message prints
        // everything collected if the check fails.
        assertTrue(header.toString(), header.containsAll(listOf("24", "17", "North Park")))
        val tabs = fragment.binding.tabLayout
        assertEquals(listOf("News", "Overview", "Line-ups", "Commentary", "Stats"), (0 until tabs.tabCount).map { tabs.getTabAt(it)!!.text })
    }

    @Test
    fun lineUpsListEachTeamsPlayersBySection() {
        val fragment = openMatchCentre()
        showPage(fragment, "Line-ups")

        lateinit var rows: List<LineupAdapter.LineupItem>
        waitFor {
            // The line-ups page is a child fragment, and LineupFragment is a child of that page.
            // Each safe call yields null until that level exists, so rows stay empty and waitFor
            // keeps polling.
            val lineup = fragment.childFragmentManager.fragments.filterIsInstance<app.fragments.GarreMexFragment>()
                .firstOrNull()?.childFragmentManager?.fragments?.filterIsInstance<LineupFragment>()?.firstOrNull()
            rows = (lineup?.view?.findViewById<RecyclerView>(R.id.finals_recycler_view)?.adapter as? LineupAdapter)
                ?.currentList.orEmpty().filterIsInstance<LineupAdapter.LineupItem>()
            rows.isNotEmpty()
        }
        // The home team first: its pitch, then eight forwards, seven backs and the replacements.
        val labels = rows.map {
            when (it) {
                is LineupAdapter.LineupItem.HeaderItem -> it.title
                is LineupAdapter.LineupItem.PlayerItem -> it.player.name
                else -> "pitch"
            }
        }
        // The players are split by positionId as set in startServer, and NBR is the home team's
        // shortName as the test expects it.
        assertEquals(listOf("pitch", "Forwards") + (1..8).map { "NBR player $it" } + "Backs" +
            (9..15).map { "NBR player $it" } + "Replacements" + "NBR player 16", labels)
        val lineupsPage = fragment.childFragmentManager.fragments.filterIsInstance<app.fragments.GarreMexFragment>().single()
        val teamTabs = lineupsPage.binding.tabLayout
        assertEquals(listOf("Northbridge Rovers", "Southdale Harriers"), (0 until teamTabs.tabCount).map { teamTabs.getTabAt(it)!!.text })
    }

    @Test
    fun statsShowPossessionAsPercentages() {
        val fragment = openMatchCentre()
        showPage(fragment, "Stats")

        waitFor { fragment.childFragmentManager.fragments.any { it is GarreMexStatsFragment && it.view != null } }
        val stats = fragment.childFragmentManager.fragments.filterIsInstance<GarreMexStatsFragment>().single()
        val possession = texts(stats.binding.statPossession)
        assertTrue(possession.toString(), possession.containsAll(listOf("55%", "45%")))
        assertTrue(texts(stats.binding.statMetres).containsAll(listOf("300")))
    }

    @Test
    fun matchAlertsOfAComingMatchToggleItsTag() {
        val fragment = openMatchCentre(9003, tabCount = 2)
        // The flag is set on the same NotificationsPreferences instance the view model was built
        // with, before the menu is clicked.
        MatchCentreActivity.graph.notifications.setSetupComplete(true)
        val activity = fragment.requireActivity()
        val item = shadowOf(activity).optionsMenu.findItem(R.id.menu_match_notifications)
        assertTrue(item.isVisible)

        shadowOf(activity).clickMenuItem(R.id.menu_match_notifications)
        val request = listOf(FixtureTagRequest("9003", "101", "102"))
        // ViewModelProvider on the same fragment returns the instance the fragment already uses,
        // so its viewState reflects the clicks.
        val state = ViewModelProvider(fragment)[GarreMexViewModel::class.java].viewState
        // Reads the first emission of the stored tags for this fixture request; the result is null
        // when 9003 has no entry.
        fun subscribed() = runBlocking { MatchCentreActivity.graph.tags.fixtureTags(request).first()["9003"] }
        // The test waits for both the stored tag and the view state, so each toggle has to reach
        // storage and the UI.
        waitFor { subscribed() == true && state.value!!.notificationsEnabled }
        shadowOf(activity).clickMenuItem(R.id.menu_match_notifications)
        waitFor { subscribed() == false && !state.value!!.notificationsEnabled }
    }
}
