/*
 * Wraps a list of commentary entries, which defaults to an empty list rather than null.
 */
package com.cysanix.opta.rugbyunion.core.data.network.model

class OptaCommentaryNetworkModel(
    val commentaryEntries: List<OptaCommentaryEntryNetworkModel> = listOf()
)
