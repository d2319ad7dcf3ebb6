/*
 * Hands the ViewModelProvider ProfileEditViewModel instances built from collaborators and an edit
 * flag fixed when the factory is made.
 */
package app.profile2;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

import app.error.AuthRepository;
import app.profile3.ProfileRepository2;

import kotlin.jvm.internal.Intrinsics;

import app.navigation.Navigator;

import io.reactivex.Scheduler;

public final class ProfileViewModelFactory implements ViewModelProvider.Factory {

    private final AuthRepository authRepository;
    private final ProfileRepository2 profileRepository;
    private final Scheduler ioScheduler;
    private final Scheduler uiScheduler;
    private final Navigator navigator;
    private final boolean editMode;

    /**
     * Stores the collaborators unchanged; all but editMode must be non-null, and checking here
     * makes a bad factory fail when built rather than later in create.
     */
    public ProfileViewModelFactory(
            AuthRepository authRepository,
            ProfileRepository2 profileRepository,
            Scheduler ioScheduler,
            Scheduler uiScheduler,
            Navigator navigator,
            boolean editMode) {
        Intrinsics.checkNotNullParameter(authRepository, "authRepository");
        Intrinsics.checkNotNullParameter(profileRepository, "profileRepository");
        Intrinsics.checkNotNullParameter(ioScheduler, "ioScheduler");
        Intrinsics.checkNotNullParameter(uiScheduler, "uiScheduler");
        Intrinsics.checkNotNullParameter(navigator, "navigator");
        this.authRepository = authRepository;
        this.profileRepository = profileRepository;
        this.ioScheduler = ioScheduler;
        this.uiScheduler = uiScheduler;
        this.navigator = navigator;
        this.editMode = editMode;
    }

    @Override
    public ViewModel create(Class modelClass) {
        // modelClass is only null-checked: whatever class is asked for, a new ProfileEditViewModel
        // is returned, and every instance from one factory shares the same repositories,
        // schedulers and navigator.
        Intrinsics.checkNotNullParameter(modelClass, "modelClass");
        return new ProfileEditViewModel(
                authRepository,
                profileRepository,
                ioScheduler,
                uiScheduler,
                navigator,
                editMode);
    }
}
