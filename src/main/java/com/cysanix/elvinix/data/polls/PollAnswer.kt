/*
 * Serializable record tying an answer id to a poll id and a fan id.
 */
package com.cysanix.elvinix.data.polls

@kotlinx.serialization.Serializable
class PollAnswer(
        val id: String,
        val answerId: String,
        val fanId: String,
        val pollId: String
)
