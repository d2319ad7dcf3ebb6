package com.cysanix.bridge.core.data

import com.cysanix.bridge.core.domain.models.BridgeThemeFont
import kotlinx.serialization.Serializable

/** A font of a form or poll theme: family name and size in sp. */
@Serializable
data class BridgeApiThemeFont(
    override val name: String?,
    override val size: Int,
) : BridgeThemeFont
