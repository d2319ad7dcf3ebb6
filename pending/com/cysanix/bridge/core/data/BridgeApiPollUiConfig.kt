/*
 * Holds a poll's display settings in a form kotlinx.serialization can decode, and exposes them
 * through the BridgePollUiConfig interface.
 */
package com.cysanix.bridge.core.data

import com.cysanix.bridge.core.domain.models.BridgePollUiConfig
import com.cysanix.bridge.core.domain.models.BridgeThemeImageOrientation
import com.cysanix.bridge.core.domain.models.BridgeThemeOrientation
import kotlinx.serialization.Serializable

/**
 * Only layout must be non-null; option image orientation and theme both accept null values.
 */
@Serializable
internal data class BridgeApiPollUiConfig(
    override val layout: BridgeThemeOrientation,
    override val optionImageOrientation: BridgeThemeImageOrientation?,
    override val theme: BridgeApiPollTheme?
) : BridgePollUiConfig
