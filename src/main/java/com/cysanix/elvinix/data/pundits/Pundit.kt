/*
 * Holds one pundit's details; every field is nullable and defaults to null.
 */
package com.cysanix.elvinix.data.pundits

data class Pundit(
    val sourceId: String? = null,
    val name: String? = null,
    val tip: String? = null,
    val imageUrl: String? = null
)
