package club.beldania;

import androidx.lifecycle.ViewModel;

import app.error.AuthRepository;
import app.navigation.Destination;
import app.navigation.Navigator;

import kotlin.jvm.internal.Intrinsics;

import ur.o_2;

import xr.a_2;

/**
 * The sign-in subscription starts in the constructor and is added to disposables, which onCleared
 * hands to g().
 */
public final class AuthViewModel2 extends ViewModel {
    private final a_2 disposables;
    private final Navigator navigator;

    public AuthViewModel2(AuthRepository authRepository, Navigator navigator, o_2 ioScheduler, o_2 uiScheduler) {
        Intrinsics.checkNotNullParameter(authRepository, "authRepository");
        Intrinsics.checkNotNullParameter(navigator, "navigator");
        Intrinsics.checkNotNullParameter(ioScheduler, "ioScheduler");
        Intrinsics.checkNotNullParameter(uiScheduler, "uiScheduler");
        this.navigator = navigator;
        this.disposables = new a_2();

        this.disposables
                .a(authRepository.observeSignedIn().I(ioScheduler)
                        .y(uiScheduler)
                        .D(signedIn -> onAuthStateChanged(this, (Boolean) signedIn)));
    }

    private static final void onAuthStateChanged(AuthViewModel2 this$0, Boolean it) {
        Intrinsics.checkNotNullParameter(this$0, "this$0");
        Intrinsics.checkNotNullExpressionValue(it, "it");
        // Every true emission navigates to HOME again, and false emissions do nothing.
        if (it) {
            this$0.navigator.navigateTo(Destination.HOME);
        }
    }

    @Override
    protected void onCleared() {
        super.onCleared();
        this.disposables.g();
    }

    public final void navigateToSignIn() {
        this.navigator.navigateTo(Destination.SIGN_IN);
    }

    public final void navigateToSignUp() {
        this.navigator.navigateTo(Destination.SIGN_UP);
    }
}
