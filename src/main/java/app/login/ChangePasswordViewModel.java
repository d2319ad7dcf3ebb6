/*
 * Holds the state of a password change screen as LiveData. The validation calls post whether each
 * password, or the whole form, passes InputValidator. changePassword runs the repository call on
 * the I/O scheduler, observes it on the UI scheduler, and posts Unit to either the success stream
 * or the failure stream. The tracker starts and ends screen timing. Every subscription goes into
 * one CompositeDisposable, and onCleared clears it, so a request still pending when the view-model
 * is cleared is disposed.
 */
package app.login;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import app.analytics.ScreenTimer;
import app.error.AuthRepository;
import app.input.InputValidator;

import kotlin.Unit;

import io.reactivex.Scheduler;
import io.reactivex.disposables.CompositeDisposable;

/**
 * View-model for the change password flow.
 */
public final class ChangePasswordViewModel extends ViewModel {

  public static final Companion Companion = new Companion();

  private final AuthRepository authRepository;
  private final Scheduler ioScheduler;
  private final Scheduler uiScheduler;
  private final ScreenTimer tracker;
  private final CompositeDisposable disposables = new CompositeDisposable();

  /**
   * The two error fields hold true when the input fails validation, the inverse of formValid.
   * Success and failure carry only Unit, as a bare signal with no payload.
   */
  private final MutableLiveData formValid;
  private final MutableLiveData changeSuccess;
  private final MutableLiveData changeFailure;
  private final MutableLiveData oldPasswordError;
  private final MutableLiveData newPasswordError;

  public ChangePasswordViewModel(AuthRepository authRepository, Scheduler ioScheduler,
      Scheduler uiScheduler, ScreenTimer tracker) {
    this.authRepository = authRepository;
    this.ioScheduler = ioScheduler;
    this.uiScheduler = uiScheduler;
    this.tracker = tracker;

    this.formValid = new MutableLiveData();
    this.changeSuccess = new MutableLiveData();
    this.changeFailure = new MutableLiveData();
    this.oldPasswordError = new MutableLiveData();
    this.newPasswordError = new MutableLiveData();
  }

  public MutableLiveData<Boolean> getFormValid() {
    return formValid;
  }

  public MutableLiveData<Boolean> getNewPasswordError() {
    return newPasswordError;
  }

  public MutableLiveData<Boolean> getOldPasswordError() {
    return oldPasswordError;
  }

  public MutableLiveData<kotlin.Unit> getChangeFailure() {
    return changeFailure;
  }

  public MutableLiveData<kotlin.Unit> getChangeSuccess() {
    return changeSuccess;
  }

  public void validateOldPassword(String oldPassword) {
    // postValue can be called from any thread. The value reaches observers later on the main
    // thread, and several quick posts may collapse into the last one.
    oldPasswordError.postValue(!InputValidator.isValid(oldPassword));
  }

  public void validateNewPassword(String newPassword) {
    newPasswordError.postValue(!InputValidator.isValid(newPassword));
  }

  public void validatePasswords(String oldPassword, String newPassword) {
    // True only when both inputs pass. One valid password and one invalid password give false.
    formValid.postValue(InputValidator.isValid(oldPassword) && InputValidator.isValid(newPassword));
  }

  public void trackChangePasswordOpened() {
    // Calls the Kotlin default-argument bridge. Mask 2 marks the second parameter as omitted, so
    // its declared default replaces the null passed here.
    ScreenTimer.startScreen$default(tracker, "Change ElraTec Password", null, 2, null);
  }

  public void trackDismissed() {
    tracker.endScreen();
  }

  public void changePassword(String oldPassword, String newPassword) {
    // The returned Disposable is kept so that onCleared can cancel a request still in flight.
    disposables.add(authRepository.changePassword(oldPassword, newPassword)
        .subscribeOn(ioScheduler)
        .observeOn(uiScheduler)
        .subscribe(
            () -> {
              notifySuccess(this);
            },
            t -> {
              // Observers of changeFailure receive only Unit, so the cause does not reach them.
              notifyFailure(this, (Throwable) t);
            }));
  }

  @Override
  protected void onCleared() {
    // Disposes any change request still running before the view-model is torn down.
    disposables.clear();
    super.onCleared();
  }

  private static final void notifySuccess(ChangePasswordViewModel viewModel) {
    viewModel.changeSuccess.postValue(Unit.INSTANCE);
  }

  private static final void notifyFailure(ChangePasswordViewModel viewModel, Throwable it) {
    viewModel.changeFailure.postValue(Unit.INSTANCE);
  }

  public static final class Companion {
    private Companion() {}
  }
}
