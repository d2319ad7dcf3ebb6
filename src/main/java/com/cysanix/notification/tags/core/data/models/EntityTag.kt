/*
 * Holds one named tag value with an optional expiry as a FixturesFragment.
 */
package com.cysanix.notification.tags.core.data.models

import fm.FixturesFragment

data class EntityTag(
    override val name: String,
    override val value: Any,
    override val expiry: String?
) : FixturesFragment
