/*
 * Builds one LoginViewModel from the auth repository, the network and main schedulers and the
 * screen timer.
 */
package app.login2

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import app.analytics.ScreenTimer
import app.error.AuthRepository
import io.reactivex.Scheduler

/** Builds the [LoginViewModel] of [LoginFragment]. */
class LoginViewModelFactory(
    private val authRepository: AuthRepository,
    private val networkScheduler: Scheduler,
    private val mainScheduler: Scheduler,
    private val timer: ScreenTimer,
) : ViewModelProvider.Factory {
    /**
     * The cast is unchecked because modelClass is never read; callers must ask for LoginViewModel.
     */
    @Suppress("UNCHECKED_CAST")
    override fun <T : ViewModel> create(modelClass: Class<T>): T =
        LoginViewModel(authRepository, networkScheduler, mainScheduler, timer) as T
}
