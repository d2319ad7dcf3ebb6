package com.cysanix.fs2.profile.core.domain.models

/**
 * One client preference (e.g. favourite team): whether the user has set it, and its options.
 */
interface ClientPreferences {
    val set: Boolean
    val key: String
    val options: List<ClientPreferenceOption>
}

/** An option of a client preference, selected when the user chose it. */
interface ClientPreferenceOption {
    val id: Int
    val value: String?
    val selected: Boolean
}
