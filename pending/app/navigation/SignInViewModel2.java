package app.navigation;

import androidx.lifecycle.j0_2;
import androidx.lifecycle.w_2;

import app.error.AuthRepository;

import routing.Destination;
import routing.Navigator;

import kotlin.Unit;

import xr.b_2;

public final class SignInViewModel2 extends j0_2 {
    private final AuthRepository authRepository;
    private final Navigator navigator;
    /**
     * Despite its name, this carries navigation destinations from the navigator, not login
     * results.
     */
    private final w_2 loginEvents = new w_2();
    private b_2 loggedInDisposable;
    private final w_2 signInEvents = new w_2();
    private b_2 destinationDisposable;

    /**
     * Both subscriptions are made during construction, before any caller can obtain the event
     * holders.
     */
    public SignInViewModel2(AuthRepository authRepository, Navigator navigator) {
        this.authRepository = authRepository;
        this.navigator = navigator;
        // Forwards every navigation destination to observers.
        this.destinationDisposable = this.navigator.getDestinations().D(destination -> this.loginEvents.n((Destination) destination));
        // Emits a single sign-in event when the first logged-in state is false.
        this.loggedInDisposable = this.authRepository.getLoggedIn().C(1L).D(loggedIn -> {
            // Unboxing: a null logged-in value here throws NullPointerException.
            if (!(Boolean) loggedIn) {
                this.signInEvents.n(Unit.INSTANCE);
            }
        });
    }

    public final w_2 getLoginEvents() {
        return this.loginEvents;
    }

    public final w_2 getSignInEvents() {
        return this.signInEvents;
    }

    @Override
    protected void e() {
        super.e();
        b_2 disposable = this.destinationDisposable;
        if (disposable != null) {
            disposable.b();
        }

    }
}
