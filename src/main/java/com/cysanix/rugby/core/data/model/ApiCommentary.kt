/*
 * Serializable commentary payload exposing its entry list through the Commentaries interface.
 */
package com.cysanix.rugby.core.data.model

import com.cysanix.rugby.core.domain.Commentaries
import kotlinx.serialization.Serializable

@Serializable
data class ApiCommentary(
    override val commentaryEntries: List<ApiCommentaryEntry>
) : Commentaries
