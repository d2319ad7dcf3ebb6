/*
 * Wraps a single fixture, and data is a var, so it can be reassigned after construction.
 */
package com.cysanix.opta.rugbyunion.core.data.network.model

class OptaFixtureResponse (
	var data: OptaFixtureNetworkModel? = null
)
