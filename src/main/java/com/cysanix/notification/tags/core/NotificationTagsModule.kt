package com.cysanix.notification.tags.core

import androidx.room.Room
import app.notifications.NotificationTagsConfig
import app.tags.NotificationTags
import com.cysanix.notification.tags.core.data.TagsDatabase

/**
 * Holds the tag store of the app; init builds it from the app's config.
 */
object NotificationTagsModule {
    lateinit var notificationTags: NotificationTags
        private set

    fun init(config: NotificationTagsConfig) {
        val database = Room.databaseBuilder(config.application, TagsDatabase::class.java, "notification_tags.db").build()
        notificationTags = NotificationTags(database.getTagDao())
    }
}
