/*
 * Checks that AuthViewModel2 sends the sign-in and sign-up destinations through the Navigator for
 * its two buttons, and home once the auth repository stores tokens. The view model comes from
 * AuthViewModelFactory with trampoline schedulers, and the TestObserver subscribes before any
 * action so it sees every destination in order.
 */
package club.beldania;

import androidx.test.core.app.ApplicationProvider;

import app.error.AuthRepository;
import app.navigation.Destination;
import app.navigation.Navigator;
import io.reactivex.observers.TestObserver;
import io.reactivex.schedulers.Schedulers;
import testsupport.SignedOut;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class AuthViewModel2Test {
    @Test
    public void buttonsAskForSignInAndSignUpAndSigningInGoesHome() {
        AuthRepository repository = SignedOut.authRepository();
        Navigator navigator = new Navigator(ApplicationProvider.getApplicationContext());
        TestObserver<Destination> destinations = navigator.getDestinations().test();
        AuthViewModel2 viewModel = (AuthViewModel2) new AuthViewModelFactory(repository, navigator,
                Schedulers.trampoline(), Schedulers.trampoline()).create(AuthViewModel2.class);

        viewModel.navigateToSignIn();
        viewModel.navigateToSignUp();
        // No view model call comes after this, yet HOME follows, so storing tokens in the
        // repository is what leads to it.
        repository.storeTokens("eyJhbGciOiJub25lIn0.e30.c2ln", "bearer", "refresh", 3600, "scope", "jti");

        destinations.assertValues(Destination.SIGN_IN, Destination.SIGN_UP, Destination.HOME);
    }
}
