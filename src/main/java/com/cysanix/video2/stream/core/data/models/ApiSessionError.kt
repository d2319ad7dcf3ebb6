/*
 * Decodes a session error object carrying only a required string code.
 */
package com.cysanix.video2.stream.core.data.models

import kotlinx.serialization.Serializable

@Serializable
data class ApiSessionError(val code: String)
