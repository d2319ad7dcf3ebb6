package com.cysanix.fs.leagues.data.model

import kotlinx.serialization.Serializable

/** Body of create and rename: the league's name. */
@Serializable
data class LeagueRequestBody(val name: String)
