/*
 * Builds RegistrationViewModel instances for ViewModelProvider. The repositories, schedulers,
 * screen timer and three-step flag it receives at construction go unchanged into every view model
 * it creates.
 */
package app.registration;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

import app.analytics.ScreenTimer;
import app.error.AuthRepository;
import app.profile3.ProfileRepository2;

import kotlin.jvm.internal.Intrinsics;

import io.reactivex.Scheduler;

public final class RegistrationViewModelFactory implements ViewModelProvider.Factory {
   private final AuthRepository authRepository;
   private final ProfileRepository2 profileRepository;
   private final Scheduler ioScheduler;
   private final Scheduler uiScheduler;
   private final ScreenTimer tracker;
   /**
    * Fixed for the life of the factory, so every view model it creates shares the same two- or
    * three-step flow.
    */
   private final boolean threeStep;

   public RegistrationViewModelFactory(AuthRepository authRepository, ProfileRepository2 profileRepository, Scheduler ioScheduler, Scheduler uiScheduler, ScreenTimer tracker, boolean threeStep) {
      Intrinsics.checkNotNullParameter(authRepository, "authRepository");
      Intrinsics.checkNotNullParameter(profileRepository, "profileRepository");
      Intrinsics.checkNotNullParameter(ioScheduler, "ioScheduler");
      Intrinsics.checkNotNullParameter(uiScheduler, "uiScheduler");
      Intrinsics.checkNotNullParameter(tracker, "tracker");
      this.authRepository = authRepository;
      this.profileRepository = profileRepository;
      this.ioScheduler = ioScheduler;
      this.uiScheduler = uiScheduler;
      this.tracker = tracker;
      this.threeStep = threeStep;
   }

   @Override
   public ViewModel create(Class modelClass) {
      Intrinsics.checkNotNullParameter(modelClass, "modelClass");
      return (ViewModel)(new RegistrationViewModel(this.authRepository, this.profileRepository, this.ioScheduler, this.uiScheduler, this.tracker, this.threeStep));
   }
}
