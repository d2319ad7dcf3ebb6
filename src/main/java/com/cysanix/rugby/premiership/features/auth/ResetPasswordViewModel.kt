/*
 * Checks an email address and asks the auth provider to send a password reset, reporting the
 * outcome as ResetState values on a shared flow. An address that fails the checks produces
 * InvalidCredentials with a string resource id and never reaches the provider.
 */
package com.cysanix.rugby.premiership.features.auth

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.util.CoroutineDispatchers
import app.util.TextValidator
import com.cysanix.fs2.auth.ElratecAuthProvider
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.launch

class ResetPasswordViewModel(
    private val fsAuthProvider: ElratecAuthProvider,
    private val dispatchers: CoroutineDispatchers
) : ViewModel() {

    sealed class ResetState {
        object Idle : ResetState()
        data class InvalidCredentials(val emailError: Int) : ResetState()
        data class ResetError(val error: Throwable) : ResetState()
    }

    /**
     * With no replay or buffer, a state emitted while nothing collects is dropped. Otherwise emit
     * suspends until every collector has received it.
     */
    private val events = MutableSharedFlow<ResetState>()
    val uiState = events.asSharedFlow()

    fun requestPasswordReset(email: String) {
        viewModelScope.launch(dispatchers.mainDispatcher) {
            // The blank check comes first, so "   " gets the empty-email error rather than the
            // invalid-email one.
            val emailError = when {
                email.isBlank() -> app.resources.R.string.error_empty_email
                !TextValidator.matchesPattern(email) -> app.resources.R.string.error_invalid_email
                else -> null
            }
            if (emailError  != null) {
                events.emit(ResetState.InvalidCredentials(emailError))
                return@launch
            }

            // runCatching also catches CancellationException, which then shows up as ResetError.
            val result = runCatching { fsAuthProvider.resetPassword(email) }

            when {
                // Idle doubles as the success signal.
                result.isSuccess -> events.emit(ResetState.Idle)
                result.isFailure -> events.emit(ResetState.ResetError(result.exceptionOrNull()!!))
            }
        }
    }
}
