/*
 * Works out, for each fixture, whether a preference is on. Team tags and fixture tags are
 * collected into lookup maps, then combined per fixture.
 */
package app.api.error

import notification.tags.Tag
import notification.tags.TagType

// A fixture-level choice overrides the team-level default.
fun resolveFlag(defaultFlag: Boolean?, userFlag: Boolean?): Boolean {
    // Example: with defaultFlag true and userFlag null the result is true; with userFlag false it
    // is false whatever the default.
    return when (userFlag) {
        true -> true
        false -> false
        null -> defaultFlag == true
    }
}

fun buildPreferenceMap(
    tags: List<Tag>,
    fixtures: List<FixtureTeams>
): Map<String, Boolean> {

    val knownFixtures = hashMapOf<String, Boolean>()
    val unKnownFixtures = hashMapOf<String, Boolean>()

    // Tags of other types are skipped. A tag whose value is null or false counts as false. A later
    // tag with the same id overwrites an earlier one.
    for (tag in tags) {
        when {
            tag.type is TagType.Team -> {
                val pair = (tag.type as TagType.Team).teamId to (tag.value == true)
                knownFixtures += pair
            }
            tag.type is TagType.Fixture -> {
                val pair = (tag.type as TagType.Fixture).fixtureId to (tag.value == true)
                unKnownFixtures += pair
            }
        }

    }

    return fixtures.associate { fixture ->
        val homeFlag = knownFixtures[fixture.homeTeamId]
        val awayFlag = knownFixtures[fixture.awayTeamId]
        val unknownFlag = unKnownFixtures[fixture.fixtureId]
        // The fixture tag, when present, decides both sides, so it alone sets the result. Without
        // it, either team being true is enough: home true with away unset gives false or true,
        // which is true.
        val flag = resolveFlag(awayFlag, unknownFlag) or resolveFlag(homeFlag, unknownFlag)
        fixture.fixtureId to flag
    }

}
