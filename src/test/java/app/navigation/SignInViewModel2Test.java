/*
 * Checks that SignInViewModel2 forwards each Navigator destination to loginEvents and posts Unit
 * on signInEvents when the user signs out. It also checks that the already signed-out state at
 * construction posts nothing.
 */
package app.navigation;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import androidx.test.core.app.ApplicationProvider;

import app.error.AuthRepository;
import kotlin.Unit;
import testsupport.SignedOut;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

@RunWith(RobolectricTestRunner.class)
public class SignInViewModel2Test {
    @Test
    public void forwardsDestinationsAndReportsSignOutButNotTheCurrentState() {
        AuthRepository repository = SignedOut.authRepository();
        Navigator navigator = new Navigator(ApplicationProvider.getApplicationContext());
        SignInViewModel2 viewModel = new SignInViewModel2(repository, navigator);
        ShadowLooper.idleMainLooper();
        // Nothing is posted for the state the repository is already in when the view model is
        // built.
        assertNull(viewModel.getSignInEvents().getValue());

        navigator.navigate(Destination.EDIT_EMAIL);
        // Only this logout, made after construction, counts as a sign-out event.
        repository.logout();
        ShadowLooper.idleMainLooper();

        assertEquals(Destination.EDIT_EMAIL, viewModel.getLoginEvents().getValue());
        assertEquals(Unit.INSTANCE, viewModel.getSignInEvents().getValue());
    }
}
