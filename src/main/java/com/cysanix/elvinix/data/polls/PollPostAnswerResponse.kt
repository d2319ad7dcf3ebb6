package com.cysanix.elvinix.data.polls

/**
 * Reply to postAnswer, carrying just the status string.
 */
class PollPostAnswerResponse(
        val status: String
)
