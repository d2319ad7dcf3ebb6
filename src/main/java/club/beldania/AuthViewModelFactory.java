/*
 * Holds the four dependencies of AuthViewModel2 and hands them to a new instance on each create
 * call, whatever class is requested.
 */
package club.beldania;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

import app.error.AuthRepository;
import app.navigation.Navigator;

import kotlin.jvm.internal.Intrinsics;

import io.reactivex.Scheduler;

public final class AuthViewModelFactory implements ViewModelProvider.Factory {
    private final AuthRepository authRepository;
    private final Scheduler ioScheduler;
    private final Navigator navigator;
    private final Scheduler uiScheduler;

    public AuthViewModelFactory(AuthRepository authRepository, Navigator navigator, Scheduler ioScheduler, Scheduler uiScheduler) {
        Intrinsics.checkNotNullParameter(authRepository, "authRepository");
        Intrinsics.checkNotNullParameter(navigator, "navigator");
        Intrinsics.checkNotNullParameter(ioScheduler, "ioScheduler");
        Intrinsics.checkNotNullParameter(uiScheduler, "uiScheduler");
        this.authRepository = authRepository;
        this.navigator = navigator;
        this.ioScheduler = ioScheduler;
        this.uiScheduler = uiScheduler;
    }

    /**
     * Each call builds a fresh AuthViewModel2, which starts its own isLoggedIn subscription in its
     * constructor. The returned type does not depend on modelClass, so a request for any other
     * ViewModel class still yields an AuthViewModel2.
     */
    @Override
    public ViewModel create(Class modelClass) {
        Intrinsics.checkNotNullParameter(modelClass, "modelClass");
        return new AuthViewModel2(this.authRepository, this.navigator, this.ioScheduler, this.uiScheduler);
    }
}
