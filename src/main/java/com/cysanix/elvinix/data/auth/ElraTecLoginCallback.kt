package com.cysanix.elvinix.data.auth

/**
 * Implemented by a host activity of the predictor screens, which tell it when a user's profile has
 * loaded and when the user signs in, signs out or registers.
 */
interface ElraTecLoginCallback {
    fun onUserLoggedIn()

    fun onElraTecLogin()

    fun onElraTecLogout()

    fun onElraTecRegister()
}
