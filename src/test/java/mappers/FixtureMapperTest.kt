/*
 * Decodes fixture JSON with the shared JsonDefaults settings, maps it with RugbyMapper and then
 * FixtureMapper.toFixtureItem, and checks the resulting match-centre item. The JSON is kept
 * minimal, so each assertion shows which fields the mappers read and what they default to when a
 * field is missing.
 */
package mappers

import com.cysanix.rugby.core.data.RugbyMapper
import com.cysanix.rugby.core.data.model.ApiFixtureResponse
import kotlinx.serialization.json.Json
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import zo.JsonDefaults

/** The feed's fixture (as RugbyRepository maps it) becomes the match centre's FixtureItem. */
class FixtureMapperTest {
    /**
     * Decoding gives an ApiFixtureResponse and RugbyMapper turns it into the fixture, which each
     * test then hands to FixtureMapper.
     */
    private fun fixture(json: String) =
        RugbyMapper.map(JsonDefaults.json.decodeFromString(ApiFixtureResponse.serializer(), json))

    @Test
    fun teamsTakeTheDefaultCrestAndTheirStatsAndPlayers() {
        val item = FixtureMapper.toFixtureItem(fixture(
            """{"id":1,"compId":7,"venue":{"name":"Ground"},"homeTeam":{"id":10,"name":"Home",
               "imageUrls":{"SMALL":"s.png","DEFAULT":"d.png"},
               "players":[{"id":5,"name":"P","stats":{"tries":2,"tackles":9}}],
               "stats":{"possession":0.55,"penaltyGoals":3,"yellowCards":1,"redCards":0,"turnoversConceded":4}}}"""
        ))

        val home = item.homeTeam!!
        // Of the SMALL and DEFAULT image URLs, the DEFAULT one becomes the crest.
        assertEquals("d.png", home.imageUrl)
        assertEquals("Ground", item.venue)
        val stats = home.stats!!
        assertEquals(0.55, stats.possession!!, 0.0)
        // penaltyGoals, yellowCards, redCards and turnoversConceded feed penalties, yellows, reds
        // and turnovers; metres has no field in this JSON and stays null.
        assertEquals(3, stats.penalties)
        assertEquals(1, stats.yellows)
        assertEquals(0, stats.reds)
        assertEquals(4, stats.turnovers)
        assertNull(stats.metres)
        assertEquals(1, home.players.size)
        // A fixture without an awayTeam maps to a null away team.
        assertNull(item.awayTeam)
    }

    @Test
    fun missingListsAreEmptyAndOnlyAZonedDateIsRead() {
        val dated = FixtureMapper.toFixtureItem(fixture("""{"id":1,"compId":7,"date":"2024-03-02T15:00:00.000Z"}"""))
        // A date that is not a zoned ISO timestamp becomes null instead of failing the mapping.
        val undated = FixtureMapper.toFixtureItem(fixture("""{"id":2,"compId":7,"date":"next saturday"}"""))

        assertEquals(2024, dated.date!!.year)
        assertNull(undated.date)
        // Lists that are missing from the JSON map to empty lists.
        assertTrue(undated.events.isEmpty() && undated.officials.isEmpty() && undated.broadcasters.isEmpty())
    }
}
