package com.cysanix.elvinix.data.polls

/**
 * Reply to getPollAnswers. data defaults to an empty list, not null.
 */
class PollAnswersResponse(
        val status: String,
        val data: List<PollAnswer> = emptyList()
)
