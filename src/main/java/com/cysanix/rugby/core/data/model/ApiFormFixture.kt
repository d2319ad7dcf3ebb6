/*
 * Decoded record of one match's result, id and home flag, exposed as FormFixture.
 */
package com.cysanix.rugby.core.data.model

import com.cysanix.rugby.core.domain.FormFixture
import kotlinx.serialization.Serializable

@Serializable
data class ApiFormFixture(
    override val result: String?,
    override val matchId: Int,
    override val home: Boolean,
) : FormFixture
