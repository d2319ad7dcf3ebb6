/*
 * ViewModelProvider factory that builds RegisterViewModel2 from the repository, the two schedulers
 * and the navigator it is constructed with.
 */
package app.createaccount;

import androidx.annotation.NonNull;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

import app.error.AuthRepository;
import app.navigation.Navigator;

import io.reactivex.Scheduler;

public final class RegisterViewModelFactory implements ViewModelProvider.Factory {

    private final AuthRepository authRepository;

    private final Scheduler ioScheduler;

    private final Scheduler uiScheduler;

    private final Navigator navigator;

    public RegisterViewModelFactory(AuthRepository authRepository, Scheduler ioScheduler, Scheduler uiScheduler, Navigator navigator) {
        this.authRepository = authRepository;
        this.ioScheduler = ioScheduler;
        this.uiScheduler = uiScheduler;
        this.navigator = navigator;
    }

    @NonNull
    @Override
    public <T extends ViewModel> T create(@NonNull Class<T> modelClass) {
        // modelClass is ignored and the cast is unchecked, so callers must request
        // RegisterViewModel2; each call builds a new instance that shares the same four
        // dependencies.
        return (T) new RegisterViewModel2(authRepository, ioScheduler, uiScheduler, navigator);
    }
}
