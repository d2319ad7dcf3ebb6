/*
 * Deserializes one commentary entry, keeping the JSON "type" field as raw text.
 */
package com.cysanix.rugby.core.data.model

import com.cysanix.rugby.core.domain.CommentaryEntry
import com.cysanix.rugby.core.domain.CommentaryType
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class ApiCommentaryEntry(
    override val teamId: Int?,
    override val playerId: Int?,
    @SerialName("type") val typeString: String?,
    override val comment: String?,
    override val time: String?
) : CommentaryEntry {
    /**
     * Recomputed from typeString through CommentaryType.fromString on every read rather than
     * stored.
     */
    override val type: CommentaryType?
        get() = CommentaryType.fromString(typeString)
}
