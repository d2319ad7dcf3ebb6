/*
 * Backs an email-change form. The validation methods post booleans into LiveData fields that the
 * screen observes. submitEmailChange sends the email and password through
 * AuthRepository.changeEmail on the io scheduler and reports back on the ui scheduler as a Unit on
 * successEvent or errorEvent. Each request's disposable goes into a CompositeDisposable that
 * onCleared clears. trackScreen and trackCancel start and end a ScreenTimer screen.
 */
package app.account;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.MutableLiveData;

import app.analytics.ScreenTimer;
import app.error.AuthRepository;
import app.input.InputValidators;

import kotlin.Unit;

import io.reactivex.Scheduler;
import io.reactivex.disposables.CompositeDisposable;

public final class ChangeEmailViewModel extends ViewModel {
    public static final Companion Companion = new Companion();
    private final AuthRepository authRepository;
    private final Scheduler ioScheduler;
    private final Scheduler uiScheduler;
    private final ScreenTimer tracker;
    private final MutableLiveData<Boolean> emailValidity = new MutableLiveData<>();
    private final MutableLiveData<Boolean> passwordValidity = new MutableLiveData<>();
    private final MutableLiveData<Boolean> formValidity = new MutableLiveData<>();
    /**
     * The two event streams carry Unit, so observers learn only that an outcome happened, with no
     * payload.
     */
    private final MutableLiveData<Unit> successEvent = new MutableLiveData<>();
    private final MutableLiveData<Unit> errorEvent = new MutableLiveData<>();
    private final CompositeDisposable disposables = new CompositeDisposable();

    public ChangeEmailViewModel(AuthRepository authRepository, Scheduler ioScheduler, Scheduler uiScheduler, ScreenTimer tracker) {
        this.authRepository = authRepository;
        this.ioScheduler = ioScheduler;
        this.uiScheduler = uiScheduler;
        this.tracker = tracker;
    }

    public MutableLiveData<Boolean> getFormValidity() {
        return formValidity;
    }

    public MutableLiveData<Boolean> getEmailValidity() {
        return emailValidity;
    }

    public MutableLiveData<Boolean> getPasswordValidity() {
        return passwordValidity;
    }

    public MutableLiveData<Unit> getErrorEvent() {
        return errorEvent;
    }

    public MutableLiveData<Unit> getSuccessEvent() {
        return successEvent;
    }

    public void validateEmail(String email) {
        emailValidity.postValue(!InputValidators.isValidEmail(email));
    }

    public void validatePassword(String password) {
        passwordValidity.postValue(!InputValidators.isValidPassword(password));
    }

    public void trackScreen() {
        // The trailing null and mask leave the optional second argument of startScreen at its
        // default value.
        ScreenTimer.startScreen$default(tracker, "Change ElraTec Email", null, 2, null);
    }

    public void trackCancel() {
        tracker.endScreen();
    }

    public void submitEmailChange(String email, String password) {
        // Alias of this, captured by the success lambda; the error lambda captures this directly,
        // which is the same instance.
        ChangeEmailViewModel viewModel = this;
        // The subscription is kept so that onCleared can dispose it; otherwise a slow request
        // could post events to a view model that has been cleared.
        disposables.add(authRepository.changeEmail(email, password)
                .subscribeOn(ioScheduler)
                .observeOn(uiScheduler)
                .subscribe(() -> onChangeSuccess(viewModel), throwable -> onChangeError(this, throwable)));
    }

    @Override
    protected void onCleared() {
        // Disposes every pending request before the base class finishes clearing, so neither
        // callback fires afterwards.
        disposables.clear();
        super.onCleared();
    }

    private static void onChangeSuccess(ChangeEmailViewModel this$0) {
        this$0.successEvent.postValue(Unit.INSTANCE);
    }

    /**
     * The throwable is ignored; every failure, whatever its cause, becomes the same Unit event.
     */
    private static void onChangeError(ChangeEmailViewModel this$0, Throwable throwable) {
        this$0.errorEvent.postValue(Unit.INSTANCE);
    }

    /**
     * Posts true only when both validators accept their input; for example, a good email with a
     * rejected password posts false.
     */
    public void updateFormValidity(String email, String password) {
        formValidity.postValue(InputValidators.isValidEmail(email) && InputValidators.isValidPassword(password));
    }

    public static final class Companion {
        private Companion() {}
    }
}
