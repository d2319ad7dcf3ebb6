package app.sports

/**
 * The kind of a match-reminder tag: which data provider's ids it carries. Its prefix starts the
 * names of the provider's fixture tags and team tags.
 */
enum class FixtureTagType(val prefix: String) {
    RUGBY_ELLIPSE("ellipse");

    fun fixtureTagName(fixtureId: String) = "${prefix}_fixture_$fixtureId"

    fun teamTagName(teamId: String) = "${prefix}_team_$teamId"
}
