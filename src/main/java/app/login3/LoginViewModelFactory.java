/*
 * ViewModelProvider factory that creates LoginViewModel with its two schedulers.
 */
package app.login3;

import androidx.annotation.NonNull;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

import io.reactivex.Scheduler;

public final class LoginViewModelFactory implements ViewModelProvider.Factory {


    private final Scheduler ioScheduler;
    private final Scheduler uiScheduler;

    public LoginViewModelFactory(Scheduler ioScheduler, Scheduler uiScheduler) {
        this.ioScheduler = ioScheduler;
        this.uiScheduler = uiScheduler;
    }

    @NonNull
    @Override
    public <T extends ViewModel> T create(@NonNull Class<T> modelClass) {
        // modelClass is ignored and the cast is unchecked; each call returns a new LoginViewModel.
        return (T) new LoginViewModel(ioScheduler, uiScheduler);
    }
}
