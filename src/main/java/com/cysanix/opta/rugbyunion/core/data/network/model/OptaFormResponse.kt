/*
 * Wraps form entries, and the list defaults to empty rather than null.
 */
package com.cysanix.opta.rugbyunion.core.data.network.model

class OptaFormResponse (
	val data: List<OptaFormFixtureNetworkModel> = listOf()
)
