/*
 * Lets ViewModelProvider build a ProfileNameViewModel with its repository, schedulers, screen
 * timer and step flag. The same tracker instance goes to every model this factory creates, so
 * their timings go to one ScreenTimer.
 */
package app.profile;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

import app.analytics.ScreenTimer;

import app.profile3.ProfileRepository2;

import kotlin.jvm.internal.Intrinsics;

import io.reactivex.Scheduler;

public final class ProfileNameViewModelFactory implements ViewModelProvider.Factory {

    private final ProfileRepository2 profileRepository;
    private final Scheduler ioScheduler;
    private final Scheduler uiScheduler;
    /**
     * Passed to each model, where it selects the "3 OF 3" or "2 OF 2" step label.
     */
    private final boolean isLastStep;
    private final ScreenTimer tracker;

    public ProfileNameViewModelFactory(ProfileRepository2 profileRepository, Scheduler ioScheduler, Scheduler uiScheduler, ScreenTimer tracker, boolean isLastStep) {
        Intrinsics.checkNotNullParameter(profileRepository, "profileRepository");
        Intrinsics.checkNotNullParameter(ioScheduler, "ioScheduler");
        Intrinsics.checkNotNullParameter(uiScheduler, "uiScheduler");
        Intrinsics.checkNotNullParameter(tracker, "tracker");
        this.profileRepository = profileRepository;
        this.ioScheduler = ioScheduler;
        this.uiScheduler = uiScheduler;
        this.tracker = tracker;
        this.isLastStep = isLastStep;
    }

    /**
     * modelClass is only null-checked. Every request returns a ProfileNameViewModel built from the
     * stored values.
     */
    @Override
    public ViewModel create(Class modelClass) {
        Intrinsics.checkNotNullParameter(modelClass, "modelClass");
        return new ProfileNameViewModel(this.profileRepository, this.ioScheduler, this.uiScheduler, this.tracker, this.isLastStep);
    }
}
