package com.cysanix.video.stream.core.models

/** The live coverage answer; [data] is null when nothing is live for the country. */
data class StreamLiveCoverageResponse(val data: StreamLiveCoverageData? = null)
