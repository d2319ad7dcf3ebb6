package com.cysanix.bridge.core.data.models

import com.cysanix.bridge.core.data.BridgeApiDefaultContentBlock
import com.cysanix.bridge.core.domain.models.BridgeContentBlock
import com.cysanix.bridge.core.domain.models.BridgeContentType

/**
 * A CMS custom content block: its id, content type and the typed content that its
 * customContentType names (each subclass, such as app.ccb.CountdownTimerCCB, is one such type,
 * registered as a content block subtype in the serializers module given to the CMS registry).
 * It holds none of a plain block's other fields.
 */
abstract class BridgeApiCustomContentBlock<T> : BridgeApiContentBlock(), BridgeContentBlock by NO_FIELDS {
    abstract override val id: String
    abstract override val contentType: BridgeContentType?
    abstract val customContent: T
}

private val NO_FIELDS = BridgeApiDefaultContentBlock(
    null, null, null, null, null, null, null, null, null, null, null, null, null, null,
    null, null, null, null, null, null, null, null, null, null, null, null, null, null,
)
