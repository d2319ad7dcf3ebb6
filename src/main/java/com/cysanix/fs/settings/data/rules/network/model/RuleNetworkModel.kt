/*
 * Serializable rule with optional type and text, both null by default.
 */
package com.cysanix.fs.settings.data.rules.network.model

import kotlinx.serialization.Serializable

@Serializable
class RuleNetworkModel(
        var type: String? = null,
        var text: String? = null
)
