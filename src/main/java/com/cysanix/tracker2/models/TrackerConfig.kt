/*
 * Build and device details given to the tracker.
 */
package com.cysanix.tracker2.models

data class TrackerConfig(
    val appVersionName: String,
    val appVersionCode: Int,
    val applicationId: String,
    val buildType: String,
    val deviceId: String
)
