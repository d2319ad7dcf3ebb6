/*
 * Holds a token response: access and refresh tokens, token type, expiry kept as an unparsed
 * String, and a list of errors.
 */
package com.cysanix.rugby.premiership.features.predictor.betuk.backend.model

data class BetUKResponseData(
    val accessToken: String,
    val expires: String,
    val tokenType: String,
    val refreshToken: String,
    val errors: List<BetUKError>,
)
