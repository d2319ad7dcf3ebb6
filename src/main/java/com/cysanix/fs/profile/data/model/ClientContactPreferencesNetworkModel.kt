package com.cysanix.fs.profile.data.model

import kotlinx.serialization.Serializable

/**
 * One client's marketing-consent entry of GET v1/contactpreferences.
 */
@Serializable
class ClientContactPreferencesNetworkModel(
    val client: String,
    val name: String? = null,
    val text: String? = null,
    val termsAndConditionsText: String? = null,
    val privacyPolicy: String? = null,
    val preferences: ContactPreferencesNetworkModel = ContactPreferencesNetworkModel(email = null)
)
