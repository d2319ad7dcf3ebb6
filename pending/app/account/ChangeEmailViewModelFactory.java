package app.account;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

import app.analytics.ScreenTimer;
import app.error.AuthRepository;

import ur.o_2;

/**
 * Ignores modelClass and always builds a ChangeEmailViewModel from the stored dependencies, so
 * request only that class from it.
 */
public final class ChangeEmailViewModelFactory implements ViewModelProvider.Factory {
    private final AuthRepository authRepository;
    private final o_2 ioScheduler;
    private final o_2 uiScheduler;
    private final ScreenTimer tracker;

    public ChangeEmailViewModelFactory(final AuthRepository authRepository, final o_2 ioScheduler, final o_2 uiScheduler, final ScreenTimer tracker) {
        this.authRepository = authRepository;
        this.ioScheduler = ioScheduler;
        this.uiScheduler = uiScheduler;
        this.tracker = tracker;
    }

    @Override
    public ViewModel a(final Class modelClass) {
        return new ChangeEmailViewModel(authRepository, ioScheduler, uiScheduler, tracker);
    }
}
