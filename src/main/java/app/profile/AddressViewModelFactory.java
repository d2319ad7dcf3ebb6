/*
 * Lets ViewModelProvider build an AddressViewModel with its repository and two schedulers, which a
 * no-argument constructor could not supply. Every model it creates shares the same repository and
 * scheduler instances.
 */
package app.profile;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

import app.profile3.ProfileRepository2;

import kotlin.jvm.internal.Intrinsics;

import io.reactivex.Scheduler;

/**
 * Custom view model factory allowing us to create instances with dependencies
*/
public final class AddressViewModelFactory implements ViewModelProvider.Factory {

    private final ProfileRepository2 profileRepository;
    private final Scheduler ioScheduler;
    private final Scheduler uiScheduler;

    public AddressViewModelFactory(ProfileRepository2 profileRepository, Scheduler ioScheduler, Scheduler uiScheduler) {
        Intrinsics.checkNotNullParameter(profileRepository, "profileRepository");
        Intrinsics.checkNotNullParameter(ioScheduler, "ioScheduler");
        Intrinsics.checkNotNullParameter(uiScheduler, "uiScheduler");
        this.profileRepository = profileRepository;
        this.ioScheduler = ioScheduler;
        this.uiScheduler = uiScheduler;
    }

    /**
     * modelClass is only null-checked. Any requested class still gets an AddressViewModel, so
     * register this factory for that type alone.
     */
    @Override
    public ViewModel create(Class modelClass) {
        Intrinsics.checkNotNullParameter(modelClass, "modelClass");
        return new AddressViewModel(this.profileRepository, this.ioScheduler, this.uiScheduler);
    }
}
