package com.cysanix.notification.tags.core.data.models

import fm.FixturesFragment

/**
 * A tag to set on this device; key is the tag's name.
 */
data class DeviceTag(
    val key: String,
    override val value: Any,
    override val expiry: String? = null
) : FixturesFragment {
    override val name: String
        get() = key
}
