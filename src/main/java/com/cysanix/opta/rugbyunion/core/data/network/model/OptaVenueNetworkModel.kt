/*
 * Describes a venue that has only an optional name, which defaults to null.
 */
package com.cysanix.opta.rugbyunion.core.data.network.model

class OptaVenueNetworkModel(
    val name: String? = null,
)
