/*
 * Serializable wrapper that exposes a list of ApiEvent records as a domain Events value.
 */
package com.cysanix.analytics.core.data.models

import com.cysanix.analytics.core.domain.models.Events
import kotlinx.serialization.Serializable

@Serializable
data class ApiEvents(
    override val events: List<ApiEvent>
) : Events
