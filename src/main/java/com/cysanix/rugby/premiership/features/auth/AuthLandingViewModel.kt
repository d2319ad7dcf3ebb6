package com.cysanix.rugby.premiership.features.auth

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.di.NavigationEventBus
import app.di.SignInScreenEvent
import auth.ui.AuthFragment
import com.cysanix.fs2.auth.ElratecAuthProvider
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.stateIn
import navigation.AccountEvent
import navigation.AuthEvent
import navigation.SignInOptions

/**
 * The auth landing screen: a signed-out user chooses between signing in and creating an account;
 * a signed-in user is offered the account screen instead of signing in again.
 */
class AuthLandingViewModel(
    private val navigator: NavigationEventBus,
    authProvider: ElratecAuthProvider
) : ViewModel() {

    /** Null until the provider has said whether a user is signed in. */
    val signedIn: StateFlow<Boolean?> =
        authProvider.isLoggedInFlow().stateIn(viewModelScope, SharingStarted.Eagerly, null)

    /** The main button: the account screen when signed in, else the e-mail sign-in screen. */
    fun onPrimaryClicked() {
        if (signedIn.value == true) {
            navigator.postEvent(AccountEvent)
        } else {
            navigator.postEvent(SignInScreenEvent(SignInOptions()))
        }
    }

    /** Opens the sign-up steps of the auth hub. */
    fun onCreateAccountClicked() {
        navigator.postEvent(AuthEvent(AuthFragment.AuthFlow.SIGN_UP_FULL))
    }
}
