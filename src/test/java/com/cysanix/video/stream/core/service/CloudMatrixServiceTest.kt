/*
 * Exercises the CloudMatrix and DRM Retrofit interfaces over an OkHttp interceptor that answers
 * every request with status 200 and a fixed JSON body, so no network is used. The interceptor
 * records each request URL, which lets the tests check how arguments become path segments and
 * query parameters. The fixed body shows how Gson maps the response onto the models. Session
 * responses are parsed with Gson directly.
 */
package com.cysanix.video.stream.core.service

import com.cysanix.video.stream.core.models.CloudMatrixItemMetadata
import com.cysanix.video.stream.core.models.SessionResponse
import com.google.gson.Gson
import okhttp3.Interceptor
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.OkHttpClient
import okhttp3.Protocol
import okhttp3.Response
import okhttp3.ResponseBody.Companion.toResponseBody
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import retrofit2.Retrofit
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory
import retrofit2.converter.gson.GsonConverterFactory

class CloudMatrixServiceTest {
    /**
     * Holds request URLs in order. Each test makes one call, which urls.single() checks.
     */
    private val urls = mutableListOf<String>()

    private fun <T> service(type: Class<T>, json: String): T {
        // Answers without calling chain.proceed, so the base URL is never contacted.
        val answer = Interceptor { chain ->
            urls += chain.request().url.toString()
            Response.Builder().request(chain.request()).protocol(Protocol.HTTP_1_1).code(200).message("OK")
                .body(json.toResponseBody("application/json".toMediaType())).build()
        }
        return Retrofit.Builder().baseUrl("https://cm.example.com/")
            .client(OkHttpClient.Builder().addInterceptor(answer).build())
            .addConverterFactory(GsonConverterFactory.create())
            .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
            .build().create(type)
    }

    @Test
    fun feedIsRequestedByPathAndPageAndParsedWithEntitlements() {
        // The second item has empty objects, showing that missing fields still parse.
        val json = """{"itemData":[{"id":"v1","mediaData":{"entryId":"0_e1","thumbnailUrl":"t","mediaType":"Live"},
            "metaData":{"title":"Match","sysEntryEntitlements":["PAID"]},"publicationData":{"createdAt":"2024-01-02T10:00:00"}},
            {"id":"v2","mediaData":{},"metaData":{},"publicationData":{}}],"pagingData":{}}"""
        val page = service(CloudMatrixService::class.java, json).getFeed("user", "key", "target/x", "f1", 2, 1).blockingGet()

        // The slash in target/x stays a path separator, en is fixed in the path, and the last two
        // arguments become pageSize 2 and pageIndex 1.
        assertEquals("https://cm.example.com/api/v1/user/key/target/x/en/feed/f1?pageSize=2&pageIndex=1", urls.single())
        assertEquals(listOf("v1", "v2"), page.items.map { it.id })
        assertEquals("0_e1", page.items[0].mediaData.entryId)
        assertTrue(page.items[0].metaData.sysEntryEntitlements.contains(CloudMatrixItemMetadata.Entitlements.PAID))
        // An item without entitlements gets an empty list, not null.
        assertTrue(page.items[1].metaData.sysEntryEntitlements.isEmpty())
    }

    @Test
    fun searchSendsTheQueryAsGiven() {
        service(CloudMatrixService::class.java, """{"itemData":[]}""").searchFeed("user", "key", "a%20b").blockingGet()
        // a%20b is sent unchanged rather than escaped a second time.
        assertEquals("https://cm.example.com/api/v1/user/key/en/search?query=a%20b", urls.single())
    }

    @Test
    fun sessionStatusCodesMapAndUnknownCodesGiveNull() {
        val gson = Gson()
        // With the capitalised keys, Status -1 maps to GRANTED and the nested customer id is read.
        val granted = gson.fromJson("""{"Status":"-1","KSession":"ks","CurrentCustomerSession":{"CustomerId":"c9"}}""", SessionResponse::class.java)
        assertEquals(SessionResponse.Status.GRANTED, granted.status)
        assertEquals("ks", granted.kSession)
        assertEquals("c9", granted.currentCustomerSession.customerId)
        // Status 2 maps to NO_ENTITLEMENT. Status 9 matches no constant and leaves status null
        // instead of throwing.
        assertEquals(SessionResponse.Status.NO_ENTITLEMENT, gson.fromJson("""{"Status":"2"}""", SessionResponse::class.java).status)
        assertNull(gson.fromJson("""{"Status":"9"}""", SessionResponse::class.java).status)
    }

    @Test
    fun drmStatsSendOnlyTheGivenValues() {
        val stats = service(StreamDrmService::class.java, """{"showVideo":false,"showUsername":true}""")
            .getBlacklisted("agent", "player", null, "12").blockingGet()
        // The null third argument adds no query parameter, so only userAgent, player and
        // currentTime are sent.
        assertEquals("https://cm.example.com/v1/stats?userAgent=agent&player=player&currentTime=12", urls.single())
        assertEquals(false, stats.showVideo)
        assertEquals(true, stats.showUsername)
    }
}
