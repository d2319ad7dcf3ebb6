/*
 * Immutable state with one nullable UIEvent for each possible outcome, all null by default.
 */
package com.cysanix.video.stream.core

import com.belralin.icutils.utils.ui.UIEvent

data class StreamNewFlowViewState(
    val entitlementRequired: UIEvent<Boolean>? = null,
    val subscriptionRequired: UIEvent<Boolean>? = null,
    val error: UIEvent<Throwable>? = null,
    val streamMedia: UIEvent<StreamMedia>? = null,
)
