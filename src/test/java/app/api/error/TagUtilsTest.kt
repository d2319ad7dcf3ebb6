/*
 * Checks buildPreferenceMap, which maps each fixture id to whether the device's tags select it.
 * The tags are built as DeviceTag values and converted with Tag.from. The test expects a fixture
 * to be true when its away team's tag is true or its own fixture tag is true. A team tag holding a
 * non-boolean value, and tags unrelated to fixtures, leave a fixture false.
 */
package app.api.error

import app.sports.FixtureTagType.RUGBY_ELLIPSE
import com.cysanix.notification.tags.core.data.models.DeviceTag
import notification.tags.Tag
import org.junit.Assert.assertEquals
import org.junit.Test

class TagUtilsTest {
    @Test
    fun awayTeamCountsFixtureChoiceWinsAndOtherTagsAreIgnored() {
        val tags = listOf(
            DeviceTag("kickOffRUAlert", true), DeviceTag("club", "bath-9"),
            DeviceTag(RUGBY_ELLIPSE.teamTagName("2"), true), DeviceTag(RUGBY_ELLIPSE.teamTagName("5"), "yes"),
            DeviceTag(RUGBY_ELLIPSE.fixtureTagName("30"), true),
        ).map(Tag::from)
        val fixtures = listOf(FixtureTeams("10", "1", "2"), FixtureTeams("20", "5", "6"), FixtureTeams("30", "7", "8"))

        // Worked example: fixture 10 is true through team 2, its away side. Fixture 20 stays false
        // because team 5's tag holds the string "yes", not true. Fixture 30 is true from its own
        // fixture tag.
        assertEquals(mapOf("10" to true, "20" to false, "30" to true), buildPreferenceMap(tags, fixtures))
    }
}
