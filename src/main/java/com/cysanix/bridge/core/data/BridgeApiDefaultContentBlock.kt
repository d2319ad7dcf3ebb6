/*
 * Holds one content block in serializable form as a data class that extends BridgeApiContentBlock
 * and overrides each of its properties. Every property is nullable, so any of them may hold null.
 * The children list nests further blocks, so one block can head a tree of content.
 */
package com.cysanix.bridge.core.data

import com.cysanix.bridge.core.data.models.BridgeApiContentBlock
import com.cysanix.bridge.core.domain.models.BridgeContentType
import com.cysanix.bridge.core.domain.models.BridgeContentTypeSerializer
import kotlinx.serialization.Serializable

/**
 * The generated serializer handles each property, except contentType, which goes through
 * BridgeContentTypeSerializer. Children are typed as the base BridgeApiContentBlock, so nested
 * blocks are held through that type rather than as this class.
 */
@Serializable
public data class BridgeApiDefaultContentBlock(
    override val id: String?,
    override val title: String?,
    override val text: String?,
    @Serializable(with = BridgeContentTypeSerializer::class)
    override val contentType: BridgeContentType?,
    override val content: String?,
    override val author: String?,
    override val image: String?,
    override val link: String?,
    override val deepLink: String?,
    override val children: List<BridgeApiContentBlock>?,
    override val imageThumbnail: String?,
    override val videoThumbnail: String?,
    override val countries: List<String?>?,
    override val isWhiteList: Boolean?,
    override val sourceSystem: String?,
    override val sourceSystemId: String?,
    override val isHtml: Boolean?,
    override val metadata: BridgeApiContentMetadata?,
    override val summary: String?,
    override val appearance: Map<String, String>?,
    override val articleIds: List<String>?,
    override val categoryIds: List<String>?,
    override val linkedIds: List<BridgeApiSource>?,
    override val tags: List<String>?,
    override val pollId: String?,
    override val formId: String?,
    override val openInNewTab: Boolean?,
    override val sponsor: BridgeApiSponsor?
) : BridgeApiContentBlock()
