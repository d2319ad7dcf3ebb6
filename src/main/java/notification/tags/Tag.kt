package notification.tags

import app.sports.FixtureTagType
import fm.FixturesFragment

/** What a stored tag is about, read from its name. */
sealed class TagType {
    data class Team(val teamId: String) : TagType()
    data class Fixture(val fixtureId: String) : TagType()
    object Other : TagType()

    companion object {
        fun fromName(name: String): TagType {
            for (type in FixtureTagType.values()) {
                val fixture = type.fixtureTagName("")
                val team = type.teamTagName("")
                if (name.startsWith(fixture)) return Fixture(name.removePrefix(fixture))
                if (name.startsWith(team)) return Team(name.removePrefix(team))
            }
            return Other
        }
    }
}

/** A stored tag as a reminder switch: its subject and its value when that is a boolean. */
data class Tag(val type: TagType, val value: Boolean?) {
    companion object {
        fun from(tag: FixturesFragment) = Tag(TagType.fromName(tag.name), tag.value as? Boolean)
    }
}
