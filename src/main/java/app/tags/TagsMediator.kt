package app.tags

import app.api.error.FixtureTagRequest
import app.api.error.buildPreferenceMap
import fm.FixturesFragment
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map
import notification.tags.Tag

/**
 * Reads and writes the device's notification tags.
 */
interface TagsMediator {
    /** The stored tags, again after each change. */
    fun observeTags(): Flow<List<FixturesFragment>>

    /** Stores the tags, replacing stored tags of the same names. */
    suspend fun saveTags(tags: List<FixturesFragment>)

    /**
     * Whether each requested fixture has its reminder on (by fixture id), from the stored fixture
     * and team tags; again after each change.
     */
    fun fixtureTags(requests: List<FixtureTagRequest>): Flow<Map<String, Boolean>> =
        observeTags().map { tags -> buildPreferenceMap(tags.map(Tag::from), requests.map { it.toFixtureTeams() }) }
}
