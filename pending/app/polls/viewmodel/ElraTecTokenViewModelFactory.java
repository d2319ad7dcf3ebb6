package app.polls.viewmodel;

import androidx.lifecycle.j0_2;
import androidx.lifecycle.m0_2;

import app.error.AuthRepository;

import kotlin.jvm.internal.Intrinsics;

import ur.o_2;

/**
 * modelClass is only passed to Intrinsics.checkNotNullParameter. Every call returns a new ElraTecTokenViewModel, whatever
 * class is requested, sharing this factory's repository and schedulers.
 */
public final class ElraTecTokenViewModelFactory implements m0_2.b_2 {

    private final AuthRepository authRepository;
    private final o_2 ioScheduler;
    private final o_2 mainScheduler;

    public ElraTecTokenViewModelFactory(AuthRepository authRepository, o_2 ioScheduler, o_2 mainScheduler) {
        this.authRepository = authRepository;
        this.ioScheduler = ioScheduler;
        this.mainScheduler = mainScheduler;
    }

    @Override
    public j0_2 a(Class modelClass) {
        Intrinsics.checkNotNullParameter(modelClass, "modelClass");
        return new ElraTecTokenViewModel(this.authRepository, this.ioScheduler, this.mainScheduler);
    }
}
