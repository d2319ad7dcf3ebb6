package com.cysanix.fs.leagues.data.model

import kotlinx.serialization.Serializable

/** Body of join: the pin of the league to join. */
@Serializable
data class JoinLeagueRequestBody(val pin: String)
