/*
 * A Room database of the device's notification tags with EntityTag as its only entity at schema
 * version 1, reached through getTagDao.
 */
package com.cysanix.notification.tags.core.data

import androidx.room.Database
import androidx.room.RoomDatabase
import app.tags.TagDao
import com.cysanix.notification.tags.core.data.models.EntityTag

/** The device's notification tags (implemented by TagsDatabase_Impl). */
@Database(entities = [EntityTag::class], version = 1)
abstract class TagsDatabase : RoomDatabase() {
    abstract fun getTagDao(): TagDao
}
