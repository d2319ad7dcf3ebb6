/*
 * Tracks whether the signed-in user's e-mail address has been confirmed. On creation it refreshes
 * the session token on the io scheduler and, back on the ui scheduler, posts to emailConfirmed
 * only if the repository then reports the address verified. Failures are only logged. Every
 * request goes into one CompositeDisposable, which onCleared disposes. The factory builds this
 * view model from the three dependencies it holds.
 */
package emailverification

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import app.error.AuthRepository
import io.reactivex.Scheduler
import io.reactivex.Single
import io.reactivex.disposables.CompositeDisposable
import logging.Logger

/**
 * The confirm-e-mail screen. When it opens, the session's token is refreshed, and [emailConfirmed] fires if the
 * new token says the address is verified; [resendEmail] asks for the verification e-mail again.
 */
class ConfirmEmailViewModel(
    private val authRepository: AuthRepository,
    private val ioScheduler: Scheduler,
    private val uiScheduler: Scheduler
) : ViewModel() {
    private val confirmed = MutableLiveData<Unit>()
    val emailConfirmed: LiveData<Unit> get() = confirmed
    /**
     * Holds every request this view model starts, so clearing the view model cancels any request
     * still running.
     */
    private val disposables = CompositeDisposable()

    init {
        // The check runs once, when the view model is created. A verification that happens later
        // is not seen until a new instance refreshes again.
        disposables.add((authRepository.requestRefreshToken() as Single<*>)
            .subscribeOn(ioScheduler)
            .observeOn(uiScheduler)
            .subscribe({ if (authRepository.isEmailVerified()) confirmed.value = Unit }, { Logger.error(it) }))
    }

    /**
     * Can be called repeatedly; each call adds another request to the same disposable set.
     */
    fun resendEmail() {
        disposables.add(authRepository.resendVerification()
            .subscribeOn(ioScheduler)
            .observeOn(uiScheduler)
            .subscribe({ Logger.info("Verification e-mail sent again") }, { Logger.error(it) }))
    }

    override fun onCleared() {
        disposables.dispose()
    }
}

class ConfirmEmailViewModelFactory(
    private val authRepository: AuthRepository,
    private val ioScheduler: Scheduler,
    private val uiScheduler: Scheduler
) : ViewModelProvider.Factory {
    @Suppress("UNCHECKED_CAST")
    override fun <T : ViewModel> create(modelClass: Class<T>): T =
        ConfirmEmailViewModel(authRepository, ioScheduler, uiScheduler) as T
}
