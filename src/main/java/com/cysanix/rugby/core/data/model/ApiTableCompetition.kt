/*
 * Serializable competition name variants and round that implement TableCompetition; each of its
 * four fields may be null.
 */
package com.cysanix.rugby.core.data.model

import com.cysanix.rugby.core.domain.TableCompetition
import kotlinx.serialization.Serializable

@Serializable
data class ApiTableCompetition(
    override val name: String?,
    override val shortName: String?,
    override val longName: String?,
    override val round: Int?
) : TableCompetition
