package elratec

import app.brivavex.ElraTecConfig
import app.error.AuthRepository

/** Reaches the ElraTec session that [ElraTecConfig] holds. */
object ElraTecAuth {
    val authRepository: AuthRepository
        get() = ElraTecConfig.instance.authRepository
}
