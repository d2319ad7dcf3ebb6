/*
 * Carries the fields for registering an account: personal details, credentials, plus nested
 * auto-login and address objects.
 */
package com.cysanix.rugby.premiership.features.predictor.betuk.backend.model

data class BetUKRegisterPayload(
    val email: String,
    val firstname: String,
    val lastname: String,
    val dateOfBirth: String,
    val gender: String,
    val telephone: String,
    val username: String,
    val password: String,
    val autoLogin: AutoLogin,
    val address: Address,
) {

    /**
     * AutoLogin and Address are plain classes, not data classes, so equality is by reference, and
     * the payload's generated equals compares these nested values by identity.
     */
    class AutoLogin(
        val clientId: String,
    )

    class Address(
        val line1: String,
        val line2: String,
        val town: String,
        val postCode: String,
        val countryCode: String,
    )

}
