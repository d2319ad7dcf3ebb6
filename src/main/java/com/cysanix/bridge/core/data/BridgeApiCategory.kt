package com.cysanix.bridge.core.data

import com.cysanix.bridge.core.domain.models.BridgeCategory
import kotlinx.serialization.Serializable

/** A CMS category as the feeds send it, in articles, their responses and campaign metadata. */
@Serializable
data class BridgeApiCategory(
    override val id: String,
) : BridgeCategory
