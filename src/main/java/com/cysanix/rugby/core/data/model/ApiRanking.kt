/*
 * Serializable API model whose properties all override TableRanking, so decoded rows can be passed
 * wherever that domain type is expected.
 */
package com.cysanix.rugby.core.data.model

import com.cysanix.rugby.core.domain.TableRanking
import kotlinx.serialization.Serializable

/**
 * Only teamId is non-null; every statistic, the name and the imageUrls map may decode as null.
 */
@Serializable
data class ApiRanking(
    override val teamId: Int,
    override val name: String?,
    override val position: Int?,
    override val played: Int?,
    override val won: Int?,
    override val drawn: Int?,
    override val lost: Int?,
    override val points: Int?,
    override val pointsDiff: Int?,
    override val imageUrls: Map<String, String>?
) : TableRanking
