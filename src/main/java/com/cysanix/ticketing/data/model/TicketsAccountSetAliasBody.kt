/*
 * Serializable payload carrying one required, non-null alias string.
 */
package com.cysanix.ticketing.data.model

import kotlinx.serialization.Serializable

@Serializable
class TicketsAccountSetAliasBody(
    var alias: String,
)
