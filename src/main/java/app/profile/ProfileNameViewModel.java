/*
 * Backs a profile-name step. It checks the first and last names into boolean LiveData flags and
 * sends the names, plus a value stored by setProfileImage, to the profile repository. The step
 * label is posted once, in the constructor, from isLastStep. updateProfile runs on the io
 * scheduler, observes on the ui scheduler, and posts Unit or the Throwable. Its subscription goes
 * into DisposableViewModel's container. trackCompletion and stopTracking start and end a screen
 * timing on the injected tracker.
 */
package app.profile;

import androidx.lifecycle.MutableLiveData;

import app.analytics.ScreenTimer;

import app.profile3.ProfileRepository2;

import app.util.DisposableViewModel;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import kotlin.Unit;

import io.reactivex.Scheduler;

import io.reactivex.disposables.Disposable;

public final class ProfileNameViewModel extends DisposableViewModel {

    public static final Companion Companion = new Companion(null);

    private final ProfileRepository2 profileRepository;
    private final Scheduler ioScheduler;
    private final Scheduler uiScheduler;
    private final ScreenTimer tracker;
    private final boolean isLastStep;

    /**
     * Set only by setProfileImage and null until then. updateProfile passes it in the fourteenth
     * position, separately from its own screenName argument.
     */
    private String screenName;

    private final MutableLiveData canSubmit = new MutableLiveData();
    private final MutableLiveData firstNameError = new MutableLiveData();
    private final MutableLiveData lastNameError = new MutableLiveData();

    private final MutableLiveData updateSuccess = new MutableLiveData();
    private final MutableLiveData updateError = new MutableLiveData();
    private final MutableLiveData stepLabel = new MutableLiveData();

    public ProfileNameViewModel(ProfileRepository2 profileRepository, Scheduler ioScheduler, Scheduler uiScheduler,
                                ScreenTimer tracker, boolean isLastStep) {
        Intrinsics.checkNotNullParameter(profileRepository, "profileRepository");
        Intrinsics.checkNotNullParameter(ioScheduler, "ioScheduler");
        Intrinsics.checkNotNullParameter(uiScheduler, "uiScheduler");
        Intrinsics.checkNotNullParameter(tracker, "tracker");
        this.profileRepository = profileRepository;
        this.ioScheduler = ioScheduler;
        this.uiScheduler = uiScheduler;
        this.tracker = tracker;
        this.isLastStep = isLastStep;
        // Example: isLastStep true posts "3 OF 3"; false posts "2 OF 2". postValue delivers it
        // later on the main thread.
        this.stepLabel.postValue(this.isLastStep ? "3 OF 3" : "2 OF 2");
    }

    public final MutableLiveData<Boolean> getCanSubmit() {
        return this.canSubmit;
    }

    public final MutableLiveData<String> getStepLabel() {
        return this.stepLabel;
    }

    public final MutableLiveData<Boolean> getFirstNameError() {
        return this.firstNameError;
    }

    public final MutableLiveData<Boolean> getLastNameError() {
        return this.lastNameError;
    }

    public final MutableLiveData<Throwable> getUpdateError() {
        return this.updateError;
    }

    public final MutableLiveData<Unit> getUpdateSuccess() {
        return this.updateSuccess;
    }


    /**
     * Validates the given fields and updates the live data.
     */
    public final void validateNames(String firstName, String lastName) {
        Intrinsics.checkNotNullParameter(firstName, "firstName");
        Intrinsics.checkNotNullParameter(lastName, "lastName");
        // Only length is checked: ("Ann", "") posts false, while (" ", " ") posts true.
        this.canSubmit.postValue(firstName.length() > 0 && lastName.length() > 0);
    }


    public final void validateFirstName(String firstName) {
        Intrinsics.checkNotNullParameter(firstName, "firstName");
        // true means the field has an error; only the empty string triggers it.
        this.firstNameError.postValue(firstName.length() == 0);
    }

    public final void validateLastName(String lastName) {
        Intrinsics.checkNotNullParameter(lastName, "lastName");
        this.lastNameError.postValue(lastName.length() == 0);
    }


    public final void updateProfile(String screenName, String firstName, String lastName) {
        Intrinsics.checkNotNullParameter(screenName, "screenName");
        Intrinsics.checkNotNullParameter(firstName, "firstName");
        Intrinsics.checkNotNullParameter(lastName, "lastName");

        // screenName, firstName and lastName fill the first three positions, with empty strings
        // turned into null. The stored profile-image value goes last among the named values. Call
        // setProfileImage first, or that slot is null.
        Disposable disposable = ProfileRepository2.updateProfileWithDefaults(this.profileRepository,
                StringUtils.emptyToNull( screenName), StringUtils.emptyToNull( firstName), StringUtils.emptyToNull( lastName), null, null, null,
                null, null, null, null, null,
                null, null, this.screenName, 8184, null)
                .subscribeOn(this.ioScheduler)
                .observeOn(this.uiScheduler)
                .subscribe(() -> postUpdateSuccess(this), throwable -> postUpdateError(this, (Throwable) throwable));

        // Checks that subscribe returned a non-null Disposable before it is stored.
        Intrinsics.checkNotNullExpressionValue(disposable, "profileRepository.update\u2026value = it\n            })");

        // Adds the subscription to the container inherited from DisposableViewModel.
        io.reactivex.rxkotlin.DisposableKt.addTo(disposable, this.getDisposables());
    }


    private static final void postUpdateSuccess(ProfileNameViewModel profileNameViewModel) {
        Intrinsics.checkNotNullParameter(profileNameViewModel, "this$0");
        MutableLiveData success = profileNameViewModel.updateSuccess;
        success.postValue(Unit.INSTANCE);
    }

    private static final void postUpdateError(ProfileNameViewModel profileNameViewModel, Throwable throwable) {
        Intrinsics.checkNotNullParameter(profileNameViewModel, "this$0");
        MutableLiveData error = profileNameViewModel.updateError;
        error.postValue(throwable);
    }


    public static final class Companion {
        public Companion(DefaultConstructorMarker defaultConstructorMarker) {
            this();
        }

        private Companion() {
        }
    }


    public final void setProfileImage(String screenName) {
        this.screenName = screenName;
    }

    public final void trackCompletion() {
        // Passes only the screen name; the mask 2 and null let the timer's defaults-taking helper
        // fill the second argument.
        ScreenTimer.startScreen$default(this.tracker, "Complete ElraTec Account", null, 2, null);
    }

    public final void stopTracking() {
        // Ends the timing started by trackCompletion on the same tracker.
        this.tracker.endScreen();
    }
}
