/*
 * A serializable request payload that wraps a list of Preferences entries instead of bare option
 * ids.
 */
package com.cysanix.fs.profile.data.model

import kotlinx.serialization.Serializable

@Serializable
class ClientPreferencesRequestBodyV2(val preferences: List<Preferences>)
