/*
 * Holds campaign metadata decoded by kotlinx.serialization and exposes it through the
 * BridgeCampaignMetadata interface.
 */
package com.cysanix.bridge.core.data

import com.cysanix.bridge.core.domain.models.BridgeCampaignMetadata
import kotlinx.serialization.Serializable

/**
 * No property has a default, so every key is required by default; only the nullable ones accept
 * null.
 */
@Serializable
data class BridgeApiCampaignMetadata(
    override val id: String,
    override val validTo: String?,
    override val publishDate: String?,
    override val tags: List<String>?,
    override val categories: List<BridgeApiCategory>,
    override val description: String?,
    override val linkedIds: List<BridgeApiSource>,
) : BridgeCampaignMetadata
