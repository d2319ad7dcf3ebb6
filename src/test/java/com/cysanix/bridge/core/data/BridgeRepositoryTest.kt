/*
 * Tests BridgeRepository and CampaignBlockRepository against fixed JSON served by an OkHttp
 * interceptor instead of a network. repository() records each request's path and query and asks
 * the given answer function for a status and body by path. It also wires every bridge service, the
 * event senders and the font helper into one repository. All coroutine dispatchers are Unconfined,
 * so suspending calls run straight through inside runBlocking. The block, article, category and
 * campaign helpers write JSON objects with every field present, so the tests vary only what they
 * check.
 */
package com.cysanix.bridge.core.data

import analytics.upload.BatchEventSender
import analytics.upload.SingleEventSender
import app.bridge.repository.CampaignBlockRepository
import app.bridge2.BridgeRegistry
import app.fonts.FontHelper
import app.fonts.FontService
import app.util.CoroutineDispatchers
import com.cysanix.bridge.core.domain.models.ContentBlock
import com.cysanix.bridge.core.domain.models.getContentBlocks
import com.cysanix.bridge.core.domain.models.getHeroBlock
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.OkHttpClient
import okhttp3.Protocol
import okhttp3.Response
import okhttp3.ResponseBody.Companion.toResponseBody
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import retrofit2.Retrofit
import java.io.File

class BridgeRepositoryTest {
    /**
     * Unconfined in all four slots runs work on the calling thread, which keeps the recorded
     * request order fixed for the assertions.
     */
    private val dispatchers = CoroutineDispatchers(Dispatchers.Unconfined, Dispatchers.Unconfined, Dispatchers.Unconfined, Dispatchers.Unconfined)

    /**
     * extra is inserted right after the sponsor field, so it must begin with a comma.
     */
    private fun block(type: String, extra: String = "") = """{"id":"b-$type","title":"T $type","text":"<p>x</p>","contentType":"$type","content":null,"author":null,"image":"img","link":null,"deepLink":null,"children":null,"imageThumbnail":null,"videoThumbnail":null,"countries":null,"isWhiteList":null,"sourceSystem":null,"sourceSystemId":null,"isHtml":true,"metadata":null,"summary":null,"appearance":null,"articleIds":null,"categoryIds":null,"linkedIds":null,"tags":null,"pollId":null,"formId":null,"openInNewTab":null,"sponsor":null$extra}"""

    private fun article(content: String) = """{"id":"a1","version":1,"language":"en","clientId":"c","publishDate":"2024-05-01T10:00:00Z","tags":null,"url":null,"previewUrl":null,"blocked":false,"categories":null,"displayCategory":null,"source":null,"linkedIds":null,"heroMedia":${block("hero")},"content":[$content],"readTimeMinutes":3,"slug":null,"sponsors":null,"author":null,"pinned":false}"""

    private fun category(id: String) = """{"id":"$id","text":"x","slug":"x"}"""

    private fun campaign(id: String, cats: String) = """{"contentType":"campaign","content":null,"image":null,"videoThumbnail":null,"title":null,"text":null,"author":null,"pollId":null,"formId":null,"tags":null,"categoryIds":null,"articleIds":null,"linkedIds":null,"feedUrl":null,"isHtml":null,"campaign":{"id":"$id","validTo":null,"publishDate":null,"tags":null,"categories":[$cats],"description":null,"linkedIds":[]},"link":null,"deepLink":null,"sourceSystem":null,"sourceSystemId":null,"children":[${block("text")}],"appearance":null,"sponsor":null,"rulesetId":null,"rulesetName":null}"""

    /** A repository whose services are answered by [answer], keyed by the request's path. */
    private fun repository(requests: MutableList<String>, answer: (String) -> Pair<Int, String>): BridgeRepository {
        // The interceptor answers every call itself and never proceeds, so no real host is
        // contacted and the base URL can be made up.
        val client = OkHttpClient.Builder().addInterceptor { chain ->
            val url = chain.request().url
            // The query is kept with its question mark, so tests can compare a whole request such
            // as /v1/c/articles?categoryIds=news&offset=0&limit=10.
            requests += url.encodedPath + (url.encodedQuery?.let { "?$it" } ?: "")
            // Only the path is passed to answer; the query is only recorded.
            val (code, body) = answer(url.encodedPath)
            Response.Builder().request(chain.request()).protocol(Protocol.HTTP_1_1).code(code).message("m")
                .body(body.toResponseBody("application/json".toMediaType())).build()
        }.build()
        val retrofit = Retrofit.Builder().baseUrl("https://bridge.test/").client(client)
            .addConverterFactory(BridgeRegistry.buildConverterFactory(null)).build()
        return BridgeRepository(
            dispatchers, retrofit.create(BridgeCmsService::class.java), retrofit.create(BridgeCampaignService::class.java),
            retrofit.create(BridgePollService::class.java), retrofit.create(BridgeFormService::class.java),
            retrofit.create(BridgeSelriTiaService::class.java),
            SingleEventSender(NoEvents, dispatchers), BatchEventSender(NoEvents, dispatchers),
            FontHelper(dispatchers, retrofit.create(FontService::class.java), File("build")),
        )
    }

    @Test
    fun articlesMapHeroFirstAndBlocksByType() = runBlocking {
        val requests = mutableListOf<String>()
        // Every path gets the same body: one article whose hero is a block of type hero and whose
        // content is a text block and a quote block.
        val repo = repository(requests) { 200 to """{"articles":[${article(block("text") + "," + block("quote"))}],"categories":null}""" }
        val articles = repo.getCmsArticles("c", null, null, null, "news", null, null, null, "Bearer t", 0, 10, null)
        // Null arguments leave no parameter behind. With category news, offset 0 and limit 10 the
        // query has just those three, and the bearer token is not part of it.
        assertEquals("/v1/c/articles?categoryIds=news&offset=0&limit=10", requests.single())
        val a = articles.single()
        assertEquals("T hero", a.blocks.getHeroBlock()?.title)
        // The article's title comes from its hero block's title.
        assertEquals("T hero", a.title)
        val rest = a.blocks.getContentBlocks()
        // The text block keeps its id, HTML text and isHtml flag.
        assertEquals(ContentBlock.TextBlock("b-text", "<p>x</p>", true), rest[0])
        assertTrue(rest[1] is ContentBlock.QuoteBlock)
    }

    @Test
    fun campaignBlocksGiveEachCategoryItsOwnCampaignAndSkipFailedBlocks() = runBlocking {
        val requests = mutableListOf<String>()
        val repo = repository(requests) { path ->
            when {
                // The campaign list gives A the categories x and y and gives B only x. Fetching B
                // by its path answers 500, and any other path answers with A again, this time with
                // no categories.
                path.endsWith("/campaigns") -> 200 to "[${campaign("A", category("x") + "," + category("y"))},${campaign("B", category("x"))}]"
                path.endsWith("/B") -> 500 to "{}"
                else -> 200 to campaign("A", "")
            }
        }
        // z is carried by no campaign, so it gets no block either.
        val blocks = CampaignBlockRepository(repo, dispatchers).loadCampaignBlocks("page", listOf("x", "y", "z"))
        // x takes A (the first that carries it), y finds none left, B's block fails
        assertEquals(setOf("x"), blocks.keys)
        assertEquals("A", (blocks["x"] as ContentBlock.CampaignBlock).campaignId)
    }

    @Test
    fun pollDatesParseAndVoteSendsTheOption() = runBlocking {
        val requests = mutableListOf<String>()
        val repo = repository(requests) { path ->
            if (path.endsWith("/votes")) 200 to """{"id":"o1","votes":5,"selected":true}"""
            else 200 to """{"id":"p1","clientId":"c","validFrom":"2024-01-01T00:00:00","validTo":"bad","options":[{"id":"o1"}]}"""
        }
        val poll = repo.getPollBlock("p1", null)
        // validFrom has no zone and still parses as a local date and time. validTo is malformed
        // and becomes null instead of failing the whole poll.
        assertEquals(2024, poll.validFrom?.year)
        assertEquals(null, poll.validTo)
        // The vote goes to the poll's votes path, and the last argument, true, adds
        // withProxy=true.
        val voted = repo.voteOnPoll("c", null, "p1", poll.options!!.single(), true)
        assertEquals("/v1/c/polls/p1/votes?withProxy=true", requests.last())
        assertTrue(voted.selected)
    }

    /** The repository holds the event senders; these tests send no events. */
    private object NoEvents : app.events2.EventSender {
        /**
         * Throws if called, so any event sent during these tests fails them.
         */
        override suspend fun sendEvents(
            deviceId: String?, userId: String?, events: MutableList<com.cysanix.analytics.core.domain.models.Event>?,
        ): Unit = error("no events in this test")
    }
}
