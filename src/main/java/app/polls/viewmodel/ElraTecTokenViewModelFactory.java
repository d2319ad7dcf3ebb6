package app.polls.viewmodel;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

import app.error.AuthRepository;

import kotlin.jvm.internal.Intrinsics;

import io.reactivex.Scheduler;

/**
 * modelClass is only passed to Intrinsics.checkNotNullParameter. Every call returns a new ElraTecTokenViewModel, whatever
 * class is requested, sharing this factory's repository and schedulers.
 */
public final class ElraTecTokenViewModelFactory implements ViewModelProvider.Factory {

    private final AuthRepository authRepository;
    private final Scheduler ioScheduler;
    private final Scheduler mainScheduler;

    public ElraTecTokenViewModelFactory(AuthRepository authRepository, Scheduler ioScheduler, Scheduler mainScheduler) {
        this.authRepository = authRepository;
        this.ioScheduler = ioScheduler;
        this.mainScheduler = mainScheduler;
    }

    @Override
    public ViewModel create(Class modelClass) {
        Intrinsics.checkNotNullParameter(modelClass, "modelClass");
        return new ElraTecTokenViewModel(this.authRepository, this.ioScheduler, this.mainScheduler);
    }
}
