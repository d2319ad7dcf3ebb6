/*
 * Android view model that turns two RxJava streams into LiveData events for sign-in: each
 * Navigator destination is posted to loginEvents, and each logged-in value from AuthRepository
 * after the first is checked, posting Unit to signInEvents when it is false. Both subscriptions
 * start in the constructor and are disposed in onCleared, so they live exactly as long as the view
 * model.
 */
package app.navigation;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.MutableLiveData;

import app.error.AuthRepository;

import app.navigation.Destination;
import app.navigation.Navigator;

import kotlin.Unit;

import io.reactivex.disposables.Disposable;

public final class SignInViewModel2 extends ViewModel {
    private final AuthRepository authRepository;
    private final Navigator navigator;
    private final MutableLiveData loginEvents = new MutableLiveData();
    private Disposable loggedInDisposable;
    private final MutableLiveData signInEvents = new MutableLiveData();
    private Disposable destinationDisposable;

    public SignInViewModel2(AuthRepository authRepository, Navigator navigator) {
        this.authRepository = authRepository;
        this.navigator = navigator;
        // Forwards every navigation destination to observers.
        this.destinationDisposable = this.navigator.getDestinations().subscribe(destination -> this.loginEvents.postValue((Destination) destination));
        // Emits a single sign-in event when the first logged-in state is false.
        this.loggedInDisposable = this.authRepository.isLoggedIn().skip(1L).subscribe(loggedIn -> {
            // The first emission is skipped above, so every later false posts an event, not just
            // one; true values post nothing.
            if (!(Boolean) loggedIn) {
                this.signInEvents.postValue(Unit.INSTANCE);
            }
        });
    }

    public final MutableLiveData getLoginEvents() {
        return this.loginEvents;
    }

    public final MutableLiveData getSignInEvents() {
        return this.signInEvents;
    }

    @Override
    protected void onCleared() {
        super.onCleared();
        Disposable disposable = this.destinationDisposable;
        if (disposable != null) {
            disposable.dispose();
        }
        if (this.loggedInDisposable != null) {
            this.loggedInDisposable.dispose();
        }

    }
}
