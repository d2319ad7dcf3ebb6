package com.cysanix.network2.core.models

import kotlinx.serialization.Serializable

/** The envelope the backends wrap their payloads in: the payload and a status such as "success". */
@Serializable
data class NetworkResponse<T>(
    val data: T,
    val status: String,
)
