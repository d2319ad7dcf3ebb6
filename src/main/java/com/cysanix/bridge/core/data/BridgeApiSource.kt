/*
 * A serializable model that implements BridgeSource; all four fields are nullable, including the
 * overwrite flag.
 */
package com.cysanix.bridge.core.data

import com.cysanix.bridge.core.domain.models.BridgeSource
import kotlinx.serialization.Serializable

@Serializable
data class BridgeApiSource(
    override val text: String?,
    override val sourceSystem: String?,
    override val sourceSystemId: String?,
    override val overwriteEnabled: Boolean?
) : BridgeSource
