/*
 * One linked account with a required id and email, plus an optional source-system id, name and
 * alias, encodable by kotlinx serialization.
 */
package com.cysanix.ticketing.data.model

import kotlinx.serialization.Serializable

@Serializable
class TicketWalletLinkedAccount(
    var id: Int,
    var sourceSystemUserId: String?,
    var sourceSystemName: String?,
    var email: String,
    var alias: String?
)
