package app.account;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.w_2;

import app.analytics.ScreenTimer;
import app.error.AuthRepository;
import input.InputValidators;

import kotlin.Unit;

import ur.o_2;

/**
 * Posts validity flags and unit success or error events for changing the account email.
 */
public final class ChangeEmailViewModel extends ViewModel {
    public static final Companion Companion = new Companion();
    private final AuthRepository authRepository;
    private final o_2 ioScheduler;
    private final o_2 uiScheduler;
    private final ScreenTimer tracker;
    private final w_2<Boolean> emailValidity = new w_2<>();
    private final w_2<Boolean> passwordValidity = new w_2<>();
    private final w_2<Boolean> formValidity = new w_2<>();
    private final w_2<Unit> successEvent = new w_2<>();
    private final w_2<Unit> errorEvent = new w_2<>();

    public ChangeEmailViewModel(AuthRepository authRepository, o_2 ioScheduler, o_2 uiScheduler, ScreenTimer tracker) {
        this.authRepository = authRepository;
        this.ioScheduler = ioScheduler;
        this.uiScheduler = uiScheduler;
        this.tracker = tracker;
    }

    public w_2<Boolean> getFormValidity() {
        return formValidity;
    }

    public w_2<Boolean> getEmailValidity() {
        return emailValidity;
    }

    public w_2<Boolean> getPasswordValidity() {
        return passwordValidity;
    }

    public w_2<Unit> getErrorEvent() {
        return errorEvent;
    }

    public w_2<Unit> getSuccessEvent() {
        return successEvent;
    }

    public void validateEmail(String email) {
        // Posts true when the email is invalid.
        emailValidity.n(!InputValidators.isValidEmail(email));
    }

    public void validatePassword(String password) {
        // Posts true when the password is invalid.
        passwordValidity.n(!InputValidators.isValidPassword(password));
    }

    public void trackScreen() {
        // Mask 2 leaves the second parameter at its default.
        ScreenTimer.trackScreen$default(tracker, "Change ElraTec Email", null, 2, null);
    }

    public void trackCancel() {
        tracker.endScreen();
    }

    public void submitEmailChange(String email, String password) {
        ChangeEmailViewModel viewModel = this;
        // Runs on ioScheduler and delivers on uiScheduler; the error's throwable is dropped.
        authRepository.changeEmail(email, password)
                .k(ioScheduler)
                .f(uiScheduler)
                .i(() -> onChangeSuccess(viewModel), throwable -> onChangeError(this, throwable));
    }

    private static void onChangeSuccess(ChangeEmailViewModel this$0) {
        this$0.successEvent.n(Unit.INSTANCE);
    }

    private static void onChangeError(ChangeEmailViewModel this$0, Throwable throwable) {
        this$0.errorEvent.n(Unit.INSTANCE);
    }

    public void updateFormValidity(String email, String password) {
        // Unlike the field checks, true here means both inputs are valid.
        formValidity.n(InputValidators.isValidEmail(email) && InputValidators.isValidPassword(password));
    }

    public static final class Companion {
        private Companion() {}
    }
}
