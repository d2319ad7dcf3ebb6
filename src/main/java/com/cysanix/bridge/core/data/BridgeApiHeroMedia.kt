package com.cysanix.bridge.core.data

import com.cysanix.bridge.core.data.models.BridgeApiContentBlock

/** An article's or form's hero media: a content block (image or video), decoded like the others. */
typealias BridgeApiHeroMedia = BridgeApiContentBlock
