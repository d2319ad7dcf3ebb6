package com.cysanix.elvinix.data.polls

/**
 * Body for postAnswer. PollsRepository fills clientId from ElraTecConfig.
 */
@kotlinx.serialization.Serializable
class PollAnswerBody(
        val answerId: String,
        val clientId: String
)
