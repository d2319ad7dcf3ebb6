/*
 * Reply to postAnswer, carrying only a status string.
 */
package com.cysanix.elvinix.data.polls

@kotlinx.serialization.Serializable
class PollPostAnswerResponse(
        val status: String
)
