package com.cysanix.ticketing.data.model

/**
 * Pairs an email and a linked flag with a list of linked accounts, compared by value as a data
 * class.
 */
data class TicketWalletMyAccountEmail(
    var email: String,
    var isLinked: Boolean,
    var accounts: List<TicketWalletLinkedAccount>
)
