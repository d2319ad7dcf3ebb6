/*
 * Status plus a Poll list; a missing data field decodes as an empty list.
 */
package com.cysanix.elvinix.data.polls

@kotlinx.serialization.Serializable
class PollsResponse(
        val status: String,
        val data: List<Poll> = emptyList()
)
