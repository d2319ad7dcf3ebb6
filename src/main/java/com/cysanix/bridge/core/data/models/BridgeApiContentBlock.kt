/*
 * Serves as the polymorphic base for API content blocks and implements the domain block interface;
 * in JSON, the customContentType field names the concrete subclass to decode.
 */
package com.cysanix.bridge.core.data.models

import com.cysanix.bridge.core.domain.models.BridgeContentBlock
import kotlinx.serialization.Serializable
import kotlinx.serialization.json.JsonClassDiscriminator

@Serializable
@JsonClassDiscriminator("customContentType")
abstract class BridgeApiContentBlock : BridgeContentBlock
