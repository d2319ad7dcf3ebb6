package com.cysanix.fs2.profile.core.data

import com.cysanix.fs2.profile.core.domain.models.ClientPreferenceOption
import kotlinx.serialization.Serializable

/** An option of a client preference as the service sends it; a missing selected key is false. */
@Serializable
data class ClientPreferencesApiOption(
    override val id: Int,
    override val value: String? = null,
    override val selected: Boolean = false
) : ClientPreferenceOption
