/*
 * Decodes a venue with kotlinx.serialization and exposes its nullable name through Venue.
 */
package com.cysanix.rugby.core.data.model

import com.cysanix.rugby.core.domain.Venue
import kotlinx.serialization.Serializable

@Serializable
data class ApiVenue(
    override val name: String?
) : Venue
