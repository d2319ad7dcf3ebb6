package app.login2

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import app.analytics.ScreenTimer
import app.error.AuthRepository
import app.input.InputValidators
import io.reactivex.Scheduler
import io.reactivex.disposables.CompositeDisposable

/**
 * State of the e-mail form that [LoginFragment] shows: field errors, form validity, and the
 * password-reset request for the submitted e-mail, whose success posts [navigation].
 */
class LoginViewModel(
    private val authRepository: AuthRepository,
    private val networkScheduler: Scheduler,
    private val mainScheduler: Scheduler,
    private val timer: ScreenTimer,
) : ViewModel() {

    private val disposables = CompositeDisposable()

    private val _formValid = MutableLiveData<Boolean>()
    val formValid: LiveData<Boolean> = _formValid

    private val _emailError = MutableLiveData<Boolean>()
    val emailError: LiveData<Boolean> = _emailError

    private val _passwordError = MutableLiveData<Boolean>()
    val passwordError: LiveData<Boolean> = _passwordError

    private val _error = MutableLiveData<Throwable>()
    val error: LiveData<Throwable> = _error

    private val _navigation = MutableLiveData<Unit>()
    val navigation: LiveData<Unit> = _navigation

    /** Posts true when the e-mail is invalid. */
    fun validateEmail(email: String) {
        _emailError.value = !InputValidators.isValidEmail(email)
    }

    /** Posts true when the password is invalid. */
    fun validatePassword(password: String) {
        _passwordError.value = !InputValidators.isValidPassword(password)
    }

    /** True only when both fields are valid. */
    fun onTextChanged(email: String, password: String) {
        _formValid.value = InputValidators.isValidEmail(email) && InputValidators.isValidPassword(password)
    }

    /** Asks the auth backend to send a password-reset e-mail to [email]. */
    fun submitEmail(email: String) {
        disposables.add(
            authRepository.forgotPassword(email)
                .subscribeOn(networkScheduler)
                .observeOn(mainScheduler)
                .subscribe({ _navigation.value = Unit }, { _error.value = it })
        )
    }

    fun resume() {
        timer.startScreen("Forgot Password", null)
    }

    fun pause() {
        timer.endScreen()
    }

    override fun onCleared() {
        disposables.clear()
    }
}
