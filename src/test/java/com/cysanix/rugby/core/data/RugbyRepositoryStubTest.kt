/*
 * Builds the rugby repository through RugbyRepositoryFactory while StubServerRule serves the
 * example feed, then calls its service directly to check matches, form and tables. Each repository
 * test calls AppConfig.INSTANCE.init before createRepository. The sponsor test skips the
 * repository and fetches the image URLs with the shared HTTP client.
 */
package com.cysanix.rugby.core.data

import app.config2.AppConfig
import app.config2.RugbyRepositoryFactory
import com.cysanix.rugby.premiership.R
import com.cysanix.rugby.premiership.data.models.Competition
import androidx.test.core.app.ApplicationProvider
import kotlinx.coroutines.runBlocking
import network.NetworkConfig
import okhttp3.Request
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import stubserver.StubServerRule

/** The rugby repository, built by RugbyRepositoryFactory, reads the example feed from the stub server. */
@RunWith(RobolectricTestRunner::class)
class RugbyRepositoryStubTest {
    @get:Rule val stub = StubServerRule()

    @Test
    fun matchesFormAndTableComeFromTheDataFolder() = runBlocking {
        AppConfig.INSTANCE.init("android", "prem", "key", false, "https://feeds.example/", app.config2.DataProvider.RugbyVizProvider.INSTANCE)
        val repo = RugbyRepositoryFactory.INSTANCE.createRepository()
        // Filters on competition and the "result" status, sorted by "-date". The expected 9002
        // then 9001 is the order this sort gives over the example data.
        val results = repo.service.getMatches(null, null, "1011", null, null, "result", null, false, "-date", null, null, false).data
        assertEquals(listOf(9002L, 9001L), results.map { it.id })
        assertEquals(listOf("D", "W"), repo.service.getForm("101", null, null, null).data.map { it.result })
        assertEquals("Northbridge Rovers", repo.service.getTable(1011, null, false, null).data.groups[0].teams[0].name)
    }

    /** The example data has a table for each competition that the Tables screen pages through. */
    @Test
    fun everyCompetitionHasATable() = runBlocking {
        AppConfig.INSTANCE.init("android", "prem", "key", false, "https://feeds.example/", app.config2.DataProvider.RugbyVizProvider.INSTANCE)
        val repo = RugbyRepositoryFactory.INSTANCE.createRepository()
        // Both sides are compared as strings. Each Competition id is parsed to Int for the request
        // and the table's competitionId is turned back to a string, so a table answered for the
        // wrong competition shows as a mismatch.
        assertEquals(Competition.values().map { it.id },
            Competition.values().map { repo.service.getTable(it.id.toInt(), null, false, null).data.competitionId.toString() })
    }

    /** The home sponsor and the countdown's sponsor images are served as images. */
    @Test
    fun theSponsorImagesAreServed() {
        val home = ApplicationProvider.getApplicationContext<android.content.Context>().getString(R.string.sponsor_home_url)
        for (url in listOf(home, "https://content-cdn.service.example/sponsors/countdown.png"))
            // use closes each response. Both the string resource URL and the countdown URL must
            // answer image/png, with the URL as the failure message.
            NetworkConfig.httpClient().newCall(Request.Builder().url(url).build()).execute().use {
                assertEquals(url, "image/png", it.header("Content-Type"))
            }
    }
}
