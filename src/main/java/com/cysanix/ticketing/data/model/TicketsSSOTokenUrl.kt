/*
 * Serializable wrapper around one optional URL, which defaults to null when not supplied.
 */
package com.cysanix.ticketing.data.model

import kotlinx.serialization.Serializable

@Serializable
class TicketsSSOTokenUrl(var url: String? = null)
