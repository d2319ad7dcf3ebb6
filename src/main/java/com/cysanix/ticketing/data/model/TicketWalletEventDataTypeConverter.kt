/*
 * Flattens event metadata into "matchId,homeTeamId,awayTeamId" text and parses it back by
 * position.
 */
package com.cysanix.ticketing.data.model

class TicketWalletEventDataTypeConverter {

  fun fromMetadata(input: TicketWalletEventMetaData?): String {
    val output = "${input?.matchId}," + "${input?.homeTeamId}," + "${input?.awayTeamId}"
    return output
  }

  fun toMetadata(input: String): TicketWalletEventMetaData {
    val metaData = TicketWalletEventMetaData()
    var output = input.split(",")
    // Null ids are written as the text "null", so "null,5,7" gives matchId null, homeTeamId "5"
    // and awayTeamId "7".
    metaData.matchId = output[0].toIntOrNull()
    metaData.homeTeamId = output[1].takeUnless { it == "null" }
    metaData.awayTeamId = output[2].takeUnless { it == "null" }
    return metaData
  }
}
