/*
 * Creates ChangePasswordViewModel instances for a ViewModelProvider. It passes the repository, the
 * two schedulers and the screen timer it was built with, so every view-model it creates gets the
 * same dependencies.
 */
package app.login;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

import app.analytics.ScreenTimer;
import app.error.AuthRepository;

import io.reactivex.Scheduler;

/**
 * View-model factory for the change password flow.
 */
public final class ChangePasswordViewModelFactory implements ViewModelProvider.Factory {

  private final AuthRepository authRepository;
  private final Scheduler ioScheduler;
  private final Scheduler uiScheduler;
  private final ScreenTimer tracker;

  public ChangePasswordViewModelFactory(
      AuthRepository authRepository, Scheduler ioScheduler, Scheduler uiScheduler, ScreenTimer tracker) {
    this.authRepository = authRepository;
    this.ioScheduler = ioScheduler;
    this.uiScheduler = uiScheduler;
    this.tracker = tracker;
  }

  @Override
  public ViewModel create(Class modelClass) {
    return new ChangePasswordViewModel(authRepository, ioScheduler, uiScheduler, tracker);
  }
}
