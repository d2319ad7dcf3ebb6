/*
 * Describes one named table group and its ranked teams. Both fields may be null.
 */
package com.cysanix.opta.rugbyunion.core.data.network.model

class OptaTableNetworkModel(
    val name: String? = null,
    val teams: List<OptaRankingNetworkModel>? = null
)
