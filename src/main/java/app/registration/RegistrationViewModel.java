/*
 * Drives a sign-up screen: it turns email, password and form input into LiveData flags, keeps the
 * chosen birth date and gender, and registers the account through AuthRepository. In the
 * three-step flow it then creates a profile before posting a navigation event. Network calls
 * subscribe on the io scheduler and deliver on the ui scheduler, and their subscriptions collect
 * in one CompositeDisposable that onCleared clears. The threeStep flag, fixed at construction,
 * sets the progress label, whether a profile is created, and which ProfileStep navigation targets.
 * A failed sign-up only posts to error, while a failed profile update is logged and still
 * navigates.
 */
package app.registration;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import app.analytics.ScreenTimer;
import app.error.AuthRepository;
import app.brivavex.ElraTecConfig;
import com.belralin.icutils.utils.ui.UIEvent;
import app.input.InputValidators;
import logging.Logger;
import app.profile3.ProfileRepository2;
import app.util.DateUtilsKt;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import java.util.Calendar;
import java.util.Date;

import io.reactivex.Scheduler;

import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;

import kotlin.text.StringsKt;

public final class RegistrationViewModel extends ViewModel {
   public static final RegistrationViewModel.Companion companion = new RegistrationViewModel.Companion((DefaultConstructorMarker)null);
   private final AuthRepository authRepository;
   private final ProfileRepository2 profileRepository;
   private final Scheduler ioScheduler;
   private final Scheduler uiScheduler;
   private final ScreenTimer screenTracker;
   private final boolean threeStep;
   /**
    * Set only by setBirthDate and null until then; while it is null, createProfile sends no birth
    * date.
    */
   private Calendar birthDate;
   /**
    * Holds true when the last email checked failed validation, because onEmailChanged posts the
    * negated result.
    */
   private final MutableLiveData emailValid;
   /**
    * Holds true when the last password checked failed validation, negated the same way as
    * emailValid.
    */
   private final MutableLiveData passwordValid;
   private final MutableLiveData formValid;
   private final MutableLiveData threeStepEnabled;
   /**
    * Each value is wrapped in a UIEvent, so observers get the target ProfileStep inside that
    * wrapper.
    */
   private final MutableLiveData navigation;
   private final MutableLiveData error;
   private final MutableLiveData dateOfBirth;
   /**
    * Read with getValue when the profile is created, so it may be null if setGender was never
    * called.
    */
   private final MutableLiveData gender;
   private final MutableLiveData progressLabel;
   private final CompositeDisposable disposables;

   public RegistrationViewModel(AuthRepository authRepository, ProfileRepository2 profileRepository, Scheduler ioScheduler, Scheduler uiScheduler, ScreenTimer screenTracker, boolean threeStep) {
      Intrinsics.checkNotNullParameter(authRepository, "authRepository");
      Intrinsics.checkNotNullParameter(profileRepository, "profileRepository");
      Intrinsics.checkNotNullParameter(ioScheduler, "ioScheduler");
      Intrinsics.checkNotNullParameter(uiScheduler, "uiScheduler");
      Intrinsics.checkNotNullParameter(screenTracker, "screenTracker");
      this.authRepository = authRepository;
      this.profileRepository = profileRepository;
      this.ioScheduler = ioScheduler;
      this.uiScheduler = uiScheduler;
      this.screenTracker = screenTracker;
      this.threeStep = threeStep;
      this.emailValid = new MutableLiveData();
      this.passwordValid = new MutableLiveData();
      this.formValid = new MutableLiveData();
      this.threeStepEnabled = new MutableLiveData();
      this.navigation = new MutableLiveData();
      this.error = new MutableLiveData();
      this.dateOfBirth = new MutableLiveData();
      this.gender = new MutableLiveData();
      this.progressLabel = new MutableLiveData();
      this.disposables = new CompositeDisposable();
      // postValue is used, so observers see the label and the flag only after the main thread
      // delivers them, not during construction.
      this.progressLabel.postValue(this.threeStep ? "1 OF 3" : "1 OF 2");
      this.threeStepEnabled.postValue(this.threeStep);
   }

   /**
    * Runs on the ui scheduler after registration completes. In the three-step flow the nickname
    * goes on to createProfile, which navigates when it finishes; otherwise this navigates at once.
    */
   private static final void onSignUpSuccess(RegistrationViewModel viewModel, String nickname) {
      Intrinsics.checkNotNullParameter(viewModel, "this$0");
      if (viewModel.threeStep) {
         viewModel.createProfile(nickname);
      } else {
         viewModel.navigate();
      }

   }

   /**
    * Only posts the error; no navigation happens, so the user stays on the sign-up screen.
    */
   private static final void onSignUpError(RegistrationViewModel viewModel, Throwable throwable) {
      Intrinsics.checkNotNullParameter(viewModel, "this$0");
      viewModel.error.postValue(throwable);
   }

   /**
    * Sends only gender, birth date and nickname to the profile repository; every other field is
    * left to its default through the mask.
    */
   private final void createProfile(String nickname) {
      ProfileRepository2 repository = this.profileRepository;
      Calendar calendar = this.birthDate;
      String formattedBirthDate;
      if (calendar != null) {
         Date time = calendar.getTime();
         formattedBirthDate = null;
         if (time != null) {
            // Because setBirthDate sets only year, month and day, the formatted value keeps the
            // time of day at which the Calendar was created, for example 1990-04-15T14:03:22.517Z
            // rather than midnight.
            formattedBirthDate = DateUtilsKt.formatDate(time, "yyyy-MM-dd'T'HH:mm:ss.SSS'Z'", java.util.Locale.getDefault());
         }
      } else {
         formattedBirthDate = null;
      }

      // 15311 is the bitmask of the arguments left to their defaults
      Disposable disposable = ProfileRepository2.updateProfileWithDefaults(repository, null, null, null, null, (String)this.gender.getValue(), formattedBirthDate, null, null, null, null, nickname, null, null, null, 15311, null).subscribeOn(this.ioScheduler).observeOn(this.uiScheduler).subscribe(() -> onCreateProfileSuccess(this), throwable -> onCreateProfileError(this, (Throwable)throwable));
      // Keeping the subscription here lets onCleared dispose it if the view model goes away before
      // the update returns.
      this.disposables.add(disposable);
   }

   private static final void onCreateProfileSuccess(RegistrationViewModel viewModel) {
      Intrinsics.checkNotNullParameter(viewModel, "this$0");
      viewModel.navigate();
   }

   private static final void onCreateProfileError(RegistrationViewModel viewModel, Throwable throwable) {
      Intrinsics.checkNotNullParameter(viewModel, "this$0");
      // The error is logged and navigation still goes ahead, so a failed profile update does not
      // stop the flow.
      Logger.e(throwable);
      viewModel.navigate();
   }

   private final void navigate() {
      // The three-step flow has already created the profile by now, so it moves on to the address
      // step; the two-step flow goes to profile creation.
      this.navigation.postValue((Object)(this.threeStep ? new UIEvent(ProfileStep.CREATE_PROFILE_ADDRESS) : new UIEvent(ProfileStep.CREATE_PROFILE)));
   }

   public final void trackCreateAccount() {
      // Starts timing this screen, with the second argument left at its default through mask 2;
      // stopTracking ends it.
      ScreenTimer.startScreen$default(this.screenTracker, "Create Tallyhub Account", null, 2, null);
   }

   public final void stopTracking() {
      this.screenTracker.endScreen();
   }

   public final void validateForm(String email, String password, String nickname) {
      Intrinsics.checkNotNullParameter(email, "email");
      Intrinsics.checkNotNullParameter(password, "password");
      boolean valid;
      // In test mode a null or blank nickname makes the form invalid; otherwise the nickname is
      // not checked.
      if (ElraTecConfig.instance.isTestMode()) {
         // the extra field must be filled in as well
         valid = InputValidators.isValidEmail(email) && InputValidators.isValidPassword(password) && nickname != null && !StringsKt.isBlank(nickname);
      } else {
         valid = InputValidators.isValidEmail(email) && InputValidators.isValidPassword(password);
      }

      this.formValid.postValue(valid);
   }

   @Override
   protected void onCleared() {
      super.onCleared();
      // clear disposes every pending sign-up and profile subscription, so no callback posts to
      // LiveData after the view model is cleared.
      this.disposables.clear();
   }

   public final MutableLiveData<DateOfBirth> getDateOfBirth() {
      return this.dateOfBirth;
   }

   public final Calendar getBirthDate() {
      return this.birthDate;
   }

   public final MutableLiveData<String> getGender() {
      return this.gender;
   }

   public final MutableLiveData<Boolean> getFormValid() {
      return this.formValid;
   }

   public final MutableLiveData<UIEvent<ProfileStep>> getNavigation() {
      return this.navigation;
   }

   public final MutableLiveData<String> getProgressLabel() {
      return this.progressLabel;
   }

   public final MutableLiveData<Throwable> getError() {
      return this.error;
   }

   public final MutableLiveData<Boolean> getEmailValid() {
      return this.emailValid;
   }

   public final MutableLiveData<Boolean> getThreeStepEnabled() {
      return this.threeStepEnabled;
   }

   public final MutableLiveData<Boolean> getPasswordValid() {
      return this.passwordValid;
   }

   /**
    * The month is Calendar's zero-based month, for example setBirthDate(1990, 3, 15) stores April
    * 15 and posts "1990", "April", "15". The month name uses the default locale, while year and
    * day are the raw arguments.
    */
   public final void setBirthDate(int year, int month, int day) {
      Calendar cal = Calendar.getInstance();
      cal.set(year, month, day);
      this.birthDate = cal;
      MutableLiveData dateOfBirth = this.dateOfBirth;
      String yearText = String.valueOf(year);
      Date time = cal.getTime();
      Intrinsics.checkNotNullExpressionValue(time, "cal.time");
      String monthText = DateUtilsKt.formatDate(time, "MMMM", java.util.Locale.getDefault());
      Intrinsics.checkNotNullExpressionValue(monthText, "cal.time.toFormattedString(\"MMMM\")");
      String dayText = String.valueOf(day);
      dateOfBirth.postValue(new DateOfBirth(yearText, monthText, dayText));
   }

   public final void onEmailChanged(String email) {
      Intrinsics.checkNotNullParameter(email, "email");
      this.emailValid.postValue(InputValidators.isValidEmail(email) ^ true);
   }

   public final void setGender(String gender) {
      Intrinsics.checkNotNullParameter(gender, "gender");
      // The value arrives on the main thread later, so a getValue made straight after this may
      // still return the previous gender.
      this.gender.postValue(gender);
   }

   public final void onPasswordChanged(String password) {
      Intrinsics.checkNotNullParameter(password, "password");
      this.passwordValid.postValue(InputValidators.isValidPassword(password) ^ true);
   }

   /**
    * The nickname is not sent with registration; it is captured for onSignUpSuccess and may be
    * null.
    */
   public final void signUp(String email, String password, String nickname) {
      Intrinsics.checkNotNullParameter(email, "email");
      Intrinsics.checkNotNullParameter(password, "password");
      AuthRepository repository = this.authRepository;
      // 28 is the bitmask of the arguments left to their defaults
      Disposable disposable = AuthRepository.register$default(repository, email, password, null, null, null, 28, null).subscribeOn(this.ioScheduler).observeOn(this.uiScheduler).subscribe(() -> onSignUpSuccess(this, nickname), throwable -> onSignUpError(this, (Throwable)throwable));
      this.disposables.add(disposable);
   }

   public static final class Companion {
      private Companion() {
         super();
      }

      public Companion(DefaultConstructorMarker marker) {
         this();
      }
   }
}
