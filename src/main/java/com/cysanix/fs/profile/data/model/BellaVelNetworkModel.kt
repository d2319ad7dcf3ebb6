package com.cysanix.fs.profile.data.model

import kotlinx.serialization.Serializable

/**
 * One favourite-team option of the client preference "favouriteTeam"; only id is required.
 */
@Serializable
class BellaVelNetworkModel(
    val id: Int,
    val value: String? = null,
    val metadata: BellaVelMetadataNetworkModel? = null,
    val selected: Boolean = false
)

/**
 * Identifiers and display data of a team option; absent keys decode as null (hidden as false).
 */
@Serializable
class BellaVelMetadataNetworkModel(
    val nickname: String? = null,
    val optaId: String? = null,
    val rugbyVizId: String? = null,
    val compId: String? = null,
    val rugbyVizCompId: String? = null,
    val hidden: Boolean = false,
    val crestUrl: String? = null
)
