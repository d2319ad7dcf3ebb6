/*
 * Wraps a list of fixtures, and data stays null when no list is passed.
 */
package com.cysanix.opta.rugbyunion.core.data.network.model

class OptaFixturesResponse (
	val data: List<OptaFixtureNetworkModel>? = null
)
