/*
 * Builds a fresh Room database held only in memory and wraps its tag DAO in NotificationTags;
 * main-thread queries are allowed so tests can call it directly.
 */
package app.tags

import android.content.Context
import androidx.room.Room
import com.cysanix.notification.tags.core.data.TagsDatabase

/** An in-memory tags database. */
fun inMemoryTags(context: Context): NotificationTags {
    val db = Room.inMemoryDatabaseBuilder(context, TagsDatabase::class.java)
        .allowMainThreadQueries().build()
    return NotificationTags(db.getTagDao())
}
