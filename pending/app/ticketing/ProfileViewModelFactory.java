package app.ticketing;

import androidx.lifecycle.j0_2;
import androidx.lifecycle.m0_2;

import kotlin.jvm.internal.Intrinsics;

public final class ProfileViewModelFactory implements m0_2.b_2 {
    private final ur.o_2 ioScheduler;
    private final ur.o_2 mainScheduler;

    public ProfileViewModelFactory(ur.o_2 scheduler, ur.o_2 scheduler2) {
        Intrinsics.checkNotNullParameter(scheduler, "ioScheduler");
        Intrinsics.checkNotNullParameter(scheduler2, "mainScheduler");
        this.ioScheduler = scheduler;
        this.mainScheduler = scheduler2;
    }

    @Override
    public j0_2 a(Class cls) {
        Intrinsics.checkNotNullParameter(cls, "modelClass");
        return new ProfileViewModel(this.ioScheduler, this.mainScheduler);
    }
}
