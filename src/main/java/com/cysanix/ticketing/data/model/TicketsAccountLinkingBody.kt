/*
 * Serializable payload carrying a source system id, plus an optional email and source-system user
 * id.
 */
package com.cysanix.ticketing.data.model

import kotlinx.serialization.Serializable

@Serializable
class TicketsAccountLinkingBody(
    var sourceSystemId: String = "",
    var email: String? = null,
    var sourceSystemUserId: String? = null,
)
