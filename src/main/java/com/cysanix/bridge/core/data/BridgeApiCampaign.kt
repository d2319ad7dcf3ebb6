/*
 * Holds one campaign as decoded by kotlinx.serialization and exposes it through the BridgeCampaign
 * interface, so code that uses BridgeCampaign does not depend on this wire model.
 */
package com.cysanix.bridge.core.data

import com.cysanix.bridge.core.data.models.BridgeApiContentBlock
import com.cysanix.bridge.core.domain.models.BridgeCampaign
import com.cysanix.bridge.core.domain.models.BridgeContentType
import com.cysanix.bridge.core.domain.models.BridgeContentTypeSerializer
import kotlinx.serialization.Serializable

/**
 * Every property is nullable but none has a default, so with a default Json decoder each key must
 * be present, even if only as null, or decoding fails. contentType alone goes through
 * BridgeContentTypeSerializer.
 */
@Serializable
data class BridgeApiCampaign(
    @Serializable(with = BridgeContentTypeSerializer::class)
    override val contentType: BridgeContentType?,
    override val content: String?,
    override val image: String?,
    override val videoThumbnail: String?,
    override val title: String?,
    override val text: String?,
    override val author: String?,
    override val pollId: String?,
    override val formId: String?,
    override val tags: List<String>?,
    override val categoryIds: List<String>?,
    override val articleIds: List<String>?,
    override val linkedIds: List<BridgeApiSource>?,
    override val feedUrl: String?,
    override val isHtml: Boolean?,
    override val campaign: BridgeApiCampaignMetadata?,
    override val link: String?,
    override val deepLink: String?,
    override val sourceSystem: String?,
    override val sourceSystemId: String?,
    override val children: List<BridgeApiContentBlock>?,
    override val appearance: Map<String, String>?,
    override val sponsor: BridgeApiSponsor?,
    override val rulesetId: String?,
    override val rulesetName: String?,
): BridgeCampaign
