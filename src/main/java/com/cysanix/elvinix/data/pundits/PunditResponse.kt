/*
 * Wraps the list of pundits that arrives under a single data field.
 */
package com.cysanix.elvinix.data.pundits

data class PunditResponse(val data: List<Pundit>)
