package com.cysanix.notification.tags.core

import com.cysanix.notification.tags.core.data.models.DeviceTag
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.launch

/**
 * Sets tags on this device from code that doesn't run in a coroutine.
 */
object TagsManager {
    private val scope = CoroutineScope(SupervisorJob() + Dispatchers.IO)

    fun updateTags(tags: List<DeviceTag>) {
        scope.launch { NotificationTagsModule.notificationTags.saveTags(tags) }
    }
}
