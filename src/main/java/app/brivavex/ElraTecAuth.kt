package app.brivavex

import app.error.AuthRepository

/** The predictor SDK's AuthRepository (the one [ElraTecConfig] builds), for the account pages. */
object ElraTecAuth {
    val authRepository: AuthRepository
        get() = ElraTecConfig.instance.authRepository
}
