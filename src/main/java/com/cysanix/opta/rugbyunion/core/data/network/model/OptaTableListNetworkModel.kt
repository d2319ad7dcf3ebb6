/*
 * Carries a competition's standings. Only competitionId is required, and groups and annotation may
 * be null.
 */
package com.cysanix.opta.rugbyunion.core.data.network.model

class OptaTableListNetworkModel(
    val competitionId: Int,
    val groups: List<OptaTableNetworkModel>? = null,
    val annotation: String? = null
)
