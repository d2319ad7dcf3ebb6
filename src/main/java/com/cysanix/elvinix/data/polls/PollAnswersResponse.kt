/*
 * Status plus answer list; a missing data field decodes as an empty list.
 */
package com.cysanix.elvinix.data.polls

@kotlinx.serialization.Serializable
class PollAnswersResponse(
        val status: String,
        val data: List<PollAnswer> = emptyList()
)
