package com.cysanix.notification.tags.core

import com.cysanix.notification.tags.core.data.models.DeviceTag

/**
 * Tags this device, e.g. with the chosen club and age bracket.
 */
object DeviceTagManager {
    fun tag(tags: List<DeviceTag>) = TagsManager.updateTags(tags)
}
