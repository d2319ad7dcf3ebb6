/*
 * Acts as the outer envelope of a table response. Check data for null before reading the table
 * list.
 */
package com.cysanix.opta.rugbyunion.core.data.network.model

class OptaTableResponse(
    val data: OptaTableListNetworkModel? = null
)
