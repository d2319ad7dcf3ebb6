/*
 * Hands ViewModelProvider a ChangeEmailViewModel built from the four dependencies captured in the
 * constructor.
 */
package app.account;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

import app.analytics.ScreenTimer;
import app.error.AuthRepository;

import io.reactivex.Scheduler;

public final class ChangeEmailViewModelFactory implements ViewModelProvider.Factory {
    private final AuthRepository authRepository;
    private final Scheduler ioScheduler;
    private final Scheduler uiScheduler;
    private final ScreenTimer tracker;

    public ChangeEmailViewModelFactory(final AuthRepository authRepository, final Scheduler ioScheduler, final Scheduler uiScheduler, final ScreenTimer tracker) {
        this.authRepository = authRepository;
        this.ioScheduler = ioScheduler;
        this.uiScheduler = uiScheduler;
        this.tracker = tracker;
    }

    /**
     * modelClass is never checked; every call returns a new ChangeEmailViewModel sharing the same
     * repository, schedulers and timer.
     */
    @Override
    public ViewModel create(final Class modelClass) {
        return new ChangeEmailViewModel(authRepository, ioScheduler, uiScheduler, tracker);
    }
}
