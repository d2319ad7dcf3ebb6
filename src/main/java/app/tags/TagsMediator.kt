package app.tags

import fm.FixturesFragment
import kotlinx.coroutines.flow.Flow

/**
 * Reads and writes the device's notification tags.
 */
interface TagsMediator {
    /** The stored tags, again after each change. */
    fun observeTags(): Flow<List<FixturesFragment>>

    /** Stores the tags, replacing stored tags of the same names. */
    suspend fun saveTags(tags: List<FixturesFragment>)
}
