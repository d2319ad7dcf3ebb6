/*
 * Status plus a single Poll, which is null when data is absent.
 */
package com.cysanix.elvinix.data.polls

@kotlinx.serialization.Serializable
class PollResponse(
        val status: String,
        val data: Poll? = null
)
