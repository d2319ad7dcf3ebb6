package com.cysanix.bridge.core.data

import kotlinx.serialization.Serializable

/** A poll as the polls service sends it; dates are ISO local date-times. */
@Serializable
data class BridgeApiPoll(
    val id: String,
    val clientId: String,
    val title: String? = null,
    val label: String? = null,
    val validFrom: String? = null,
    val validTo: String? = null,
    val resultsDate: String? = null,
    val votes: Int? = null,
    val options: List<BridgeApiPollOption>? = null,
    val showShareButton: Boolean = false,
)

@Serializable
data class BridgeApiPollOption(
    val id: String,
    val text: String? = null,
    val votes: Int? = null,
    val selected: Boolean = false,
    val postVoteMessage: String? = null,
)

/** The body of a vote. */
@Serializable
data class BridgeApiPollVote(val optionId: String)
