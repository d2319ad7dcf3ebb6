/*
 * Generic reply wrapper pairing a status string with a typed data payload.
 */
package com.cysanix.fs.auth.data.model

class ElraTecResponse<T>(val status: String, val data: T)
