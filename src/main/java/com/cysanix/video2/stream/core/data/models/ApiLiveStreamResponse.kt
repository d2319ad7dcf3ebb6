/*
 * Decodes a JSON body whose required fixtures field lists ApiLiveStream entries.
 */
package com.cysanix.video2.stream.core.data.models

import kotlinx.serialization.Serializable

@Serializable
data class ApiLiveStreamResponse(val fixtures: List<ApiLiveStream>)
