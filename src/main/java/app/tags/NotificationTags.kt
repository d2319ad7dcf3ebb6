/*
 * Gives TagsMediator its storage in the tag table: reads come straight from TagDao, and writes are
 * turned into EntityTag rows.
 */
package app.tags

import com.cysanix.notification.tags.core.data.models.EntityTag
import fm.FixturesFragment
import kotlinx.coroutines.flow.Flow

/**
 * Tags kept in the tags database.
 */
class NotificationTags(private val tagDao: TagDao) : TagsMediator {
    override fun observeTags(): Flow<List<FixturesFragment>> = tagDao.getTags()

    override suspend fun saveTags(tags: List<FixturesFragment>) {
        // Name, value and expiry are copied into each row, and tags with the same name are
        // replaced in one transaction.
        tagDao.insertTagsInTransaction(tags.map { EntityTag(it.name, it.value, it.expiry) })
    }
}
