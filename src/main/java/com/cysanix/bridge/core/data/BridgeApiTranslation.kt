/*
 * Serializable language and text pair that implements the domain BridgeTranslation interface.
 */
package com.cysanix.bridge.core.data

import com.cysanix.bridge.core.domain.models.BridgeTranslation
import kotlinx.serialization.Serializable

/**
 * Both properties accept explicit null values.
 */
@Serializable
internal data class BridgeApiTranslation(
    override val lang: String?,
    override val text: String?
): BridgeTranslation
