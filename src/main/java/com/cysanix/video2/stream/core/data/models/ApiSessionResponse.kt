/*
 * Holds the session string read from a JSON object's "data" field.
 */
package com.cysanix.video2.stream.core.data.models

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class ApiSessionResponse(
  @SerialName("data") val session: String,
)
