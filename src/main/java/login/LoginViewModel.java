/*
 * View model behind a sign-in form. The validation methods use InputValidators to post booleans
 * for the email, the password and the whole form. signIn runs AuthRepository.login on ioScheduler,
 * observes on uiScheduler, and posts Unit on success or the Throwable on failure. Subscriptions go
 * into a CompositeDisposable that onCleared clears, so a login still running when the view model
 * is discarded posts nothing. Screen timing goes to a ScreenTimer: a sign-in click starts a named
 * screen and trackScreenView ends it.
 */
package login;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.MutableLiveData;

import app.analytics.ScreenTimer;
import app.error.AuthRepository;
import app.input.InputValidators;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import kotlin.Unit;

import io.reactivex.Scheduler;
import io.reactivex.disposables.CompositeDisposable;

public final class LoginViewModel extends ViewModel {
   public static final Companion Companion = new Companion(null);
   private final AuthRepository authRepository;
   /**
    * Holds every signIn subscription so that onCleared can cancel them together.
    */
   private final CompositeDisposable disposables;
   private final MutableLiveData emailValid;
   private final MutableLiveData formValid;
   private final Scheduler ioScheduler;
   private final MutableLiveData passwordValid;
   private final ScreenTimer tracker;
   private final MutableLiveData signInError;
   private final MutableLiveData signInSuccess;
   private final Scheduler uiScheduler;

   public LoginViewModel(AuthRepository authRepository, Scheduler ioScheduler, Scheduler uiScheduler, ScreenTimer tracker) {
      super();
      Intrinsics.checkNotNullParameter(authRepository, "authRepository");
      Intrinsics.checkNotNullParameter(ioScheduler, "ioScheduler");
      Intrinsics.checkNotNullParameter(uiScheduler, "uiScheduler");
      Intrinsics.checkNotNullParameter(tracker, "tracker");
      this.authRepository = authRepository;
      this.ioScheduler = ioScheduler;
      this.uiScheduler = uiScheduler;
      this.tracker = tracker;
      this.emailValid = new MutableLiveData();
      this.passwordValid = new MutableLiveData();
      this.signInSuccess = new MutableLiveData();
      this.signInError = new MutableLiveData();
      this.formValid = new MutableLiveData();
      this.disposables = new CompositeDisposable();
   }

   @Override
   protected void onCleared() {
      // clear disposes the current subscriptions but leaves the container usable, unlike dispose.
      this.disposables.clear();
      super.onCleared();
   }

   private static final void onSignInError(LoginViewModel viewModel, Throwable error) {
      Intrinsics.checkNotNullParameter(viewModel, "this$0");
      // Posts the raw Throwable, so each observer decides how to present it.
      viewModel.signInError.postValue(error);
   }

   private static final void onSignInSuccess(LoginViewModel viewModel) {
      Intrinsics.checkNotNullParameter(viewModel, "this$0");
      viewModel.signInSuccess.postValue(Unit.INSTANCE);
   }

   public final MutableLiveData<Boolean> getEmailValid() {
      return this.emailValid;
   }

   public final MutableLiveData<Boolean> getFormValid() {
      return this.formValid;
   }

   public final MutableLiveData<Boolean> getPasswordValid() {
      return this.passwordValid;
   }

   public final MutableLiveData<Throwable> getSignInError() {
      return this.signInError;
   }

   public final MutableLiveData<Unit> getSignInSuccess() {
      return this.signInSuccess;
   }

   public final void signIn(String email, String password) {
      Intrinsics.checkNotNullParameter(email, "email");
      Intrinsics.checkNotNullParameter(password, "password");
      // Each call adds a new subscription. Calling signIn twice runs two logins, and both results
      // are posted.
      this.disposables.add(this.authRepository.login(email, password).subscribeOn(this.ioScheduler).observeOn(this.uiScheduler).subscribe(() -> {
         onSignInSuccess(LoginViewModel.this);
      }, (error) -> {
         onSignInError(LoginViewModel.this, (Throwable) error);
      }));
   }

   public final void trackScreenView() {
      this.tracker.endScreen();
   }

   public final void trackSignInClicked() {
      // The $default helper fills omitted arguments with their defaults. Mask 2 marks the second
      // argument, passed as null here, as omitted.
      ScreenTimer.startScreen$default(this.tracker, "ElraTec Sign In", null, 2, null);
   }

   public final void updateFormValidity(String email, String password) {
      Intrinsics.checkNotNullParameter(email, "email");
      Intrinsics.checkNotNullParameter(password, "password");
      // Unlike validateEmail and validatePassword, this posts true when both inputs are valid. For
      // example, a valid email with an invalid password posts false.
      this.formValid.postValue(InputValidators.isValidEmail(email) && InputValidators.isValidPassword(password));
   }

   // Posts true when the email is not valid.
   public final void validateEmail(String email) {
      Intrinsics.checkNotNullParameter(email, "email");
      this.emailValid.postValue(InputValidators.isValidEmail(email) ^ true);
   }

   // Posts true when the password is not valid.
   public final void validatePassword(String password) {
      Intrinsics.checkNotNullParameter(password, "password");
      this.passwordValid.postValue(InputValidators.isValidPassword(password) ^ true);
   }

   public static final class Companion {
      private Companion() {
      }

      public Companion(DefaultConstructorMarker marker) {
         this();
      }
   }
}
