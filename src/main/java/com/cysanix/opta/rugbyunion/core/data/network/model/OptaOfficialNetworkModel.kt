/*
 * Identifies a match official by id, name and role, each of which may be null.
 */
package com.cysanix.opta.rugbyunion.core.data.network.model

class OptaOfficialNetworkModel (
	val id: Long? = null,
	val name: String? = null,
	val role: String? = null
)
