/*
 * Pairs a user id with the name of a push provider.
 */
package com.cysanix.tracker2.models

data class PushNotificationProviderInfo(
    val userId: String,
    val provider: String
)
