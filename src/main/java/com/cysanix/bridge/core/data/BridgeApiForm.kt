/*
 * Serializable implementation of BridgeForm in which every field overrides the interface and only
 * id is non-null.
 */
package com.cysanix.bridge.core.data

import com.cysanix.bridge.core.domain.models.BridgeForm
import kotlinx.serialization.Serializable

/**
 * publishFrom and publishTo are stored as raw strings, not as parsed dates.
 */
@Serializable
data class BridgeApiForm(
    override val id: String,
    override val title: String?,
    override val description: String?,
    override val publishFrom: String?,
    override val publishTo: String?,
    override val theme: BridgeApiFormTheme?,
    override val linkedIds: List<BridgeApiSource>?,
    override val heroMedia: BridgeApiHeroMedia?
) : BridgeForm
