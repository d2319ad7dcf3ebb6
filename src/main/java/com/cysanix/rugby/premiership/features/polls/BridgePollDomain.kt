package com.cysanix.rugby.premiership.features.polls

import com.cysanix.bridge.core.domain.models.ContentBlock

/** A poll as the polls screen lists it: the bridge domain's poll block. */
typealias BridgePollDomain = ContentBlock.PollBlock
