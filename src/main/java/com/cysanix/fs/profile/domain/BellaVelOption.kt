package com.cysanix.fs.profile.domain

import com.cysanix.fs.profile.data.model.BellaVelNetworkModel

/**
 * A favourite-team option. EMPTY stands for "no team"; teams are told apart by id.
 */
data class BellaVelOption(
    val id: Int,
    val name: String,
    val nickname: String?,
    val optaId: String,
    val rugbyVizId: String?,
    val selected: Boolean,
    val compId: String?,
    val rugbyVizCompId: String?,
    val hidden: Boolean,
    val crestUrl: String?
) {
    companion object {
        val EMPTY = BellaVelOption(-1, "", null, "", null, false, null, null, false, null)

        /** Null when the option lacks a name or an Opta id, which every team needs. */
        @JvmName("from\$profile_core_release")
        fun from(model: BellaVelNetworkModel): BellaVelOption? {
            val name = model.value ?: return null
            val metadata = model.metadata ?: return null
            val optaId = metadata.optaId ?: return null
            return BellaVelOption(
                model.id, name, metadata.nickname, optaId, metadata.rugbyVizId, model.selected, metadata.compId,
                metadata.rugbyVizCompId, metadata.hidden, metadata.crestUrl
            )
        }
    }
}
