/*
 * Serializable response whose transfer code decodes to null when the payload omits it.
 */
package com.cysanix.ticketing.data.model

import kotlinx.serialization.Serializable

@Serializable
class TicketTransferCodeResponse(var code: String? = null)
