/*
 * Decodes CMS article JSON with the shared JsonDefaults settings plus the content block
 * serializers module, the pairing the bridge's converter uses. One test shows that articles, hero
 * media and content blocks all decode to the default block type, and that unknown or null content
 * types read as null. The other shows that an article without an id fails to decode.
 */
package com.cysanix.bridge.core.data

import com.cysanix.bridge.core.domain.models.BridgeContentType
import content.ContentBlockModule
import kotlinx.serialization.SerializationException
import kotlinx.serialization.json.Json
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import zo.JsonDefaults

/** The CMS feed decoded as the bridge's converter does: the shared defaults plus ContentBlockModule. */
class BridgeApiDecodingTest {
    /**
     * Json(from = ...) starts from the defaults' settings and only adds the serializers module.
     */
    private val json = Json(from = JsonDefaults.json) { serializersModule = ContentBlockModule.getModule() }

    @Test
    fun articlesDecodeWithBlocksThroughTheDefaultBlockSerializer() {
        // The first block's unregistered custom type does not change how it decodes; its
        // contentType still gives COLLECTION_HEADER.
        val body = """{"articles":[{"id":"a1","blocked":false,"pinned":true,"title":"ignored",
            "heroMedia":{"contentType":"image","image":"https://img/1.jpg"},
            "content":[{"customContentType":"unregistered","contentType":"collectionHeader","title":"Round 1"},
                       {"contentType":"SELRI_TIA","text":"live"},{"contentType":"hologram"},{"contentType":null}]}],
            "categories":{"c1":{"id":"c1"}}}"""
        val response = json.decodeFromString(BridgeApiCmsArticlesResponse.serializer(), body)

        val article = response.articles.single()
        assertEquals("a1", article.id)
        assertTrue(article.pinned)
        // categories is a map keyed by category id.
        assertEquals("c1", response.categories!!["c1"]!!.id)
        val hero = article.heroMedia as BridgeApiDefaultContentBlock
        assertEquals(BridgeContentType.IMAGE, hero.contentType)
        val blocks = article.content!!.map { it as BridgeApiDefaultContentBlock }
        assertEquals(BridgeContentType.COLLECTION_HEADER, blocks[0].contentType)
        assertEquals("Round 1", blocks[0].title)
        assertEquals(BridgeContentType.SELRI_TIA, blocks[1].contentType)
        // A type this app doesn't know, and a null one, read as null instead of failing the feed.
        assertNull(blocks[2].contentType)
        assertNull(blocks[3].contentType)
    }

    /**
     * An article without an id throws instead of decoding with a default.
     */
    @Test(expected = SerializationException::class)
    fun articleWithoutIdFailsDecoding() {
        json.decodeFromString(BridgeApiCmsArticleResponse.serializer(), """{"article":{"blocked":false,"pinned":false}}""")
    }
}
