/*
 * Decodes an error body whose error key holds an ApiSessionError; visible only within the module.
 */
package com.cysanix.video2.stream.core.data.models

import kotlinx.serialization.Serializable

@Serializable
internal data class ApiSessionErrorResponse(val error: ApiSessionError)
