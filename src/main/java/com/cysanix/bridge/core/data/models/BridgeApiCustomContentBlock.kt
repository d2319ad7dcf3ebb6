package com.cysanix.bridge.core.data.models

import com.cysanix.bridge.core.domain.models.BridgeContentType

/**
 * A CMS custom content block: its id, content type and the typed content that its
 * customContentType names (each subclass, such as app.ccb.CountdownTimerCCB, is one such type).
 */
abstract class BridgeApiCustomContentBlock<T> {
    abstract val id: String
    abstract val contentType: BridgeContentType?
    abstract val customContent: T
}
