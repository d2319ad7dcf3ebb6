package app.account2

import app.brivavex.ElraTecConfig as SdkConfig
import app.config3.ElraTecConfig as ClientConfig
import app.error.AuthRepository
import com.cysanix.elvinix.ui.main.ElraTecCreateAccountActivity
import io.reactivex.Completable
import io.reactivex.Observable

// What the ElraTec sign-up pages of this package read from their host activity, the ElraTec
// session and the client config, under the names the pages use.

/** The extras that the host activity copies into WelcomeFragment's arguments. */
val ElraTecCreateAccountActivity.Companion.loginExtraKey: String get() = getLoginExtraKey()
val ElraTecCreateAccountActivity.Companion.vouchersExtraKey: String get() = getVouchersExtraKey()
val ElraTecCreateAccountActivity.Companion.ticketsExtraKey: String get() = getTicketsExtraKey()

/** Page numbers of the host activity's pager. */
val ElraTecCreateAccountActivity.Companion.signInPage: Int get() = getSignInPage()
val ElraTecCreateAccountActivity.Companion.createAccountPage: Int get() = getCreateAccountPage()
val ElraTecCreateAccountActivity.Companion.forgottenPasswordPage: Int get() = getForgottenPasswordPage()

/** Registers an account with the session's default registration source, type and platform. */
fun AuthRepository.createAccount(email: String, password: String): Completable =
    register(email, password, SdkConfig.instance.registerSource, SdkConfig.instance.registerType,
        SdkConfig.instance.registerPlatform)

/** Asks the auth service to send a password reset e-mail. */
fun AuthRepository.resetPassword(email: String): Completable = forgotPassword(email)

/**
 * Whether the signed-in user's e-mail is confirmed, checked again whenever the session changes
 * (sign-in, sign-out, new token): the confirmation travels in the saved token.
 */
@Suppress("UNCHECKED_CAST")
fun AuthRepository.observeEmailConfirmState(): Observable<Boolean> =
    (isLoggedIn() as Observable<Boolean>).map { loggedIn -> loggedIn && isEmailVerified() }

/** True while an ElraTec user (not a guest) is signed in. */
val ClientConfig.isSignedIn: Boolean
    get() = SdkConfig.instance.authRepository.isLoggedIn().value == true

private const val LAUNCH_PREFS = "ElraTecLaunch"
private const val LAUNCHED_KEY = "LAUNCHED"

/** True the first time it is asked on this install, false after that. */
fun ClientConfig.isFirstLaunch(): Boolean {
    val prefs = SdkConfig.getAppContext().getSharedPreferences(LAUNCH_PREFS, android.content.Context.MODE_PRIVATE)
    val first = !prefs.getBoolean(LAUNCHED_KEY, false)
    if (first) prefs.edit().putBoolean(LAUNCHED_KEY, true).apply()
    return first
}
