/*
 * Holds one article decoded from the API with kotlinx.serialization and exposes it through the
 * BridgeArticle domain interface, with each constructor property overriding a member of that
 * interface.
 */
package com.cysanix.bridge.core.data

import com.cysanix.bridge.core.data.models.BridgeApiContentBlock
import com.cysanix.bridge.core.domain.models.BridgeArticle
import kotlinx.serialization.Serializable

/**
 * Only id, blocked and pinned are non-null, so a payload with null for any of them fails to
 * decode; the other properties accept JSON null, and the categories list may also contain null
 * entries.
 */
@Serializable
data class BridgeApiArticle(
    override val id: String,
    override val version: Int?,
    override val language: String?,
    override val clientId: String?,
    override val publishDate: String?,
    override val tags: List<String>?,
    override val url: String?,
    override val previewUrl: String?,
    override val blocked: Boolean,
    override val categories: List<BridgeApiCategory?>?,
    override val displayCategory: BridgeApiCategory?,
    override val source: BridgeApiSource?,
    override val linkedIds: List<BridgeApiSource>?,
    override val heroMedia: BridgeApiHeroMedia?,
    override val content: List<BridgeApiContentBlock>?,
    override val readTimeMinutes: Int?,
    override val slug: String?,
    override val sponsors: List<BridgeApiSponsor>?,
    override val author: BridgeApiAuthor?,
    override val pinned: Boolean,
) : BridgeArticle
