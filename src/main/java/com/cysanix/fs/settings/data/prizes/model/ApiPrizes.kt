/*
 * Serializable prizes data with a list of app strings and an optional localisation map,
 * implementing Prizes.
 */
package com.cysanix.fs.settings.data.prizes.model

import kotlinx.serialization.Serializable
import prizes.Prizes

@Serializable
data class ApiPrizes(
        override val app: List<String>,
        override val localisation: Map<String, String>?
) : Prizes
