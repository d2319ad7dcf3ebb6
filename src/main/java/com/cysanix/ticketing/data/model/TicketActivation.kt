/*
 * Serializable request body pairing a barcode with its linear barcode type.
 */
package com.cysanix.ticketing.data.model

import kotlinx.serialization.Serializable

@Serializable
class TicketActivation(var linearBarcodeType: String, var barcode: String)
