package auth

import app.brivavex.ElraTecConfig
import app.error.AuthRepository

/** The predictor SDK's auth: the one AuthRepository that app.brivavex.ElraTecConfig builds once initialised. */
object AuthModule {
    val authRepository: AuthRepository
        get() = ElraTecConfig.instance.authRepository
}
