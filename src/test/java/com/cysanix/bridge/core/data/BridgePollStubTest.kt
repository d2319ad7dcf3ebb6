/*
 * Builds the CMS and poll Retrofit services with the shared OkHttp client and BridgeRegistry's
 * converter factory, then runs them against the stub server rule. The test reads one article and a
 * page of articles, then votes for an option and reads the poll back to see the vote counted.
 */
package com.cysanix.bridge.core.data

import app.bridge2.BridgeRegistry
import kotlinx.coroutines.runBlocking
import network.NetworkConfig
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import retrofit2.Retrofit
import stubserver.StubServerRule

/** The CMS services, built as BridgeRegistry builds them, read articles and count poll votes on the stub server. */
@RunWith(RobolectricTestRunner::class)
class BridgePollStubTest {
    @get:Rule val stub = StubServerRule()

    /**
     * The converter factory decides how the JSON is decoded, so using BridgeRegistry's makes these
     * calls parse as the registry's services do.
     */
    private fun <T> bridge(base: String, type: Class<T>): T = Retrofit.Builder().baseUrl(base).client(NetworkConfig.okHttpClient())
        .addConverterFactory(BridgeRegistry.buildConverterFactory(null)).build().create(type)

    @Test
    fun articleBlocksParseAndAVoteIsCounted() = runBlocking {
        val cms = bridge("https://article-cms-api.sports-platform.example/", BridgeCmsService::class.java)
        val article = cms.getArticle("prem", "a1", null, null, false, null).article
        assertEquals(2, article.content!!.size)
        // Called only to show that mapping this content to a domain article does not throw.
        article.toArticle()
        assertEquals(listOf("a1", "a2"), cms.getArticles("prem", null, null, null, null, "news", null, null, null, 0, 10, null).articles.map { it.id })

        val polls = bridge("https://polls.fan-polls.example/", BridgePollService::class.java)
        val option = polls.vote("prem", "poll1", "Bearer fan-token", false, BridgeApiPollVote("o2"))
        assertEquals(2, option.votes)
        assertTrue(option.selected)
        val poll = polls.getPoll("poll1", "Bearer fan-token")
        // After the vote the poll holds four votes, split two and two.
        assertEquals(4, poll.votes)
        assertEquals(listOf(2, 2), poll.options!!.map { it.votes })
    }
}
