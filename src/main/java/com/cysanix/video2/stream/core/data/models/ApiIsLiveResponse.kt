/*
 * Serializable response model that carries a nullable live-status flag.
 */
package com.cysanix.video2.stream.core.data.models

import kotlinx.serialization.Serializable

@Serializable
data class ApiIsLiveResponse(val isLive: Boolean?)
