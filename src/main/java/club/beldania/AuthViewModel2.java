/*
 * Watches the login state from AuthRepository as soon as it is built and navigates to HOME each
 * time that stream emits true. It also offers direct navigation to the sign-in and sign-up
 * destinations. The subscription runs on ioScheduler, delivers its results on uiScheduler, and is
 * held in a CompositeDisposable that onCleared clears.
 */
package club.beldania;

import androidx.lifecycle.ViewModel;

import app.error.AuthRepository;
import app.navigation.Destination;
import app.navigation.Navigator;

import kotlin.jvm.internal.Intrinsics;

import io.reactivex.Scheduler;

import io.reactivex.disposables.CompositeDisposable;

public final class AuthViewModel2 extends ViewModel {
    private final CompositeDisposable disposables;
    private final Navigator navigator;

    public AuthViewModel2(AuthRepository authRepository, Navigator navigator, Scheduler ioScheduler, Scheduler uiScheduler) {
        Intrinsics.checkNotNullParameter(authRepository, "authRepository");
        Intrinsics.checkNotNullParameter(navigator, "navigator");
        Intrinsics.checkNotNullParameter(ioScheduler, "ioScheduler");
        Intrinsics.checkNotNullParameter(uiScheduler, "uiScheduler");
        this.navigator = navigator;
        this.disposables = new CompositeDisposable();

        this.disposables
                .add(authRepository.isLoggedIn().subscribeOn(ioScheduler)
                        .observeOn(uiScheduler)
                        .subscribe(signedIn -> onAuthStateChanged(this, (Boolean) signedIn)));
    }

    /**
     * A false emission leads to no navigation. Only true navigates, and it does so again for every
     * true the stream emits.
     */
    private static final void onAuthStateChanged(AuthViewModel2 this$0, Boolean it) {
        Intrinsics.checkNotNullParameter(this$0, "this$0");
        Intrinsics.checkNotNullExpressionValue(it, "it");
        if (it) {
            this$0.navigator.navigate(Destination.HOME);
        }
    }

    @Override
    protected void onCleared() {
        super.onCleared();
        this.disposables.clear();
    }

    public final void navigateToSignIn() {
        this.navigator.navigate(Destination.SIGN_IN);
    }

    public final void navigateToSignUp() {
        this.navigator.navigate(Destination.SIGN_UP);
    }
}
