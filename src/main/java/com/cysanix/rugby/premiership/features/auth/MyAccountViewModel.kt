/*
 * Logs the user out. The auth provider sign-out and cookie clearing run on the default dispatcher,
 * then the repository logout and a modal-close event run on the main dispatcher.
 */
package com.cysanix.rugby.premiership.features.auth

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.cookies.clearCookies
import app.di.CloseModalEvent
import app.di.NavigationEventBus
import app.error.AuthRepository
import app.util.CoroutineDispatchers
import com.cysanix.fs2.auth.ElratecAuthProvider
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class MyAccountViewModel(
    private val navigator: NavigationEventBus,
    private val authRepository: AuthRepository,
    private val fsAuthProvider: ElratecAuthProvider,
    private val dispatchers: CoroutineDispatchers
) : ViewModel() {

    fun logout() {
        viewModelScope.launch(dispatchers.defaultDispatcher) {
            fsAuthProvider.logout()
            clearCookies()

            // Runs only after the provider logout and cookie clearing return. If either of them
            // throws, the repository is not logged out and the modal stays open.
            withContext(dispatchers.mainDispatcher) {
                authRepository.logout()
                navigator.postEvent(CloseModalEvent.INSTANCE)
            }
        }
    }
}
