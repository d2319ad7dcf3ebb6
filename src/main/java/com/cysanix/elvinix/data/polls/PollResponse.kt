package com.cysanix.elvinix.data.polls

/**
 * Reply to getPoll. data defaults to null when no poll is given.
 */
class PollResponse(
        val status: String,
        val data: Poll? = null
)
