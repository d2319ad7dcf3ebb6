/*
 * Holds match date strings decoded by kotlinx.serialization and exposes them as
 * FixturesMatchDates.
 */
package com.cysanix.rugby.core.data.model

import com.cysanix.rugby.core.domain.FixturesMatchDates
import kotlinx.serialization.Serializable

@Serializable
data class ApiFixturesMatchDates(
    override val data: List<String>,
) : FixturesMatchDates
