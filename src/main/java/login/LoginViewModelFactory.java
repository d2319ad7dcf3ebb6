/*
 * ViewModelProvider factory for LoginViewModel. It captures the auth repository, the I/O and UI
 * schedulers and the screen timer at construction, and rejects nulls there. create ignores the
 * requested class and passes the same four instances to every LoginViewModel it builds. Any state
 * inside those dependencies is therefore shared by every view model this factory makes.
 */
package login;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

import app.analytics.ScreenTimer;
import app.error.AuthRepository;

import kotlin.jvm.internal.Intrinsics;

import io.reactivex.Scheduler;

public final class LoginViewModelFactory implements ViewModelProvider.Factory {
   private final AuthRepository authRepository;
   private final Scheduler ioScheduler;
   private final ScreenTimer tracker;
   private final Scheduler uiScheduler;

   public LoginViewModelFactory(AuthRepository authRepository, Scheduler ioScheduler, Scheduler uiScheduler, ScreenTimer tracker) {
      Intrinsics.checkNotNullParameter(authRepository, "authRepository");
      Intrinsics.checkNotNullParameter(ioScheduler, "ioScheduler");
      Intrinsics.checkNotNullParameter(uiScheduler, "uiScheduler");
      Intrinsics.checkNotNullParameter(tracker, "tracker");
      this.authRepository = authRepository;
      this.ioScheduler = ioScheduler;
      this.uiScheduler = uiScheduler;
      this.tracker = tracker;
   }

   @Override
   public ViewModel create(Class modelClass) {
      Intrinsics.checkNotNullParameter(modelClass, "modelClass");
      return (ViewModel)(new LoginViewModel(this.authRepository, this.ioScheduler, this.uiScheduler, this.tracker));
   }
}
