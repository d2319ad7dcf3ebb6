package app.createaccount

import com.cysanix.elvinix.ui.main.ElraTecCreateAccountActivity

/** The sign-in page, where "back to login" and the account-exists snackbar lead. */
fun ElraTecCreateAccountActivity.Companion.getLoginPage(): Int = getSignInPage()

/** Hands the typed e-mail to the sign-in page before switching to it. */
fun ElraTecCreateAccountActivity.setSelectedEmail(email: String) {
    selectedEmail = email
}
