package app.tags

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import androidx.room.Transaction
import com.cysanix.notification.tags.core.data.models.EntityTag
import kotlinx.coroutines.flow.Flow

/**
 * The `tag` table (implemented by RoomTagDao).
 */
@Dao
interface TagDao {
    @Query("SELECT * FROM tag")
    fun getTags(): Flow<List<EntityTag>>

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insertTags(entities: List<EntityTag>)

    @Query("DELETE FROM tag")
    suspend fun deleteAll()

    /** Writes the given tags over the stored ones with the same names, in one transaction. */
    @Transaction
    suspend fun insertTagsInTransaction(entities: List<EntityTag>) {
        insertTags(entities)
    }
}
