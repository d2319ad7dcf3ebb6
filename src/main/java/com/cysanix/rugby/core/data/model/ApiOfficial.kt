/*
 * Serializable official that implements the domain Official interface, with a required id and a
 * nullable name and role.
 */
package com.cysanix.rugby.core.data.model

import com.cysanix.rugby.core.domain.Official
import kotlinx.serialization.Serializable

@Serializable
data class ApiOfficial(
    override val id: Long,
    override val name: String?,
    override val role: String?,
) : Official
