/*
 * Runs LoginViewModel against a real AuthRepository, TokenStore and AuthApi, with AnsweringBackend
 * giving a fixed code and JSON for the token path. viewModel clears the store, sets the client id
 * and keeps the repository in a field so the tests can also check isLoggedIn. Trampoline
 * schedulers run each request inline, and idling the main looper delivers the LiveData values
 * before the assertions. The tests cover an accepted password grant, a rejected one and the form's
 * validity rules.
 */
package login;

import android.app.Application;
import android.util.Base64;

import androidx.test.core.app.ApplicationProvider;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

import app.analytics.ScreenTimer;
import app.auth2.AuthApi;
import app.brivavex.ElraTecConfig;
import app.error.AuthRepository;
import auth4.TokenStore;
import io.reactivex.schedulers.Schedulers;
import kotlin.Unit;
import testsupport.AnsweringBackend;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

/** The e-mail sign-in form's LoginViewModel over the Rx AuthRepository and AuthApi's password grant. */
@RunWith(RobolectricTestRunner.class)
public class LoginViewModelTest {
    private final AnsweringBackend backend = new AnsweringBackend();
    /**
     * Set by viewModel so the tests can read login state from the same repository the view model
     * used.
     */
    private AuthRepository repository;

    private LoginViewModel viewModel(int code, String json) {
        Application app = ApplicationProvider.getApplicationContext();
        ElraTecConfig.instance.setClientId("client-1");
        TokenStore store = new TokenStore(app);
        // Cleared so a token saved by an earlier test cannot already count as signed in.
        store.clear();
        AuthApi api = backend.answer("oauth/token", code, json).service(AuthApi.class, "https://auth.service.example/");
        repository = new AuthRepository(app, api, store, () -> "en", Schedulers.trampoline(), Schedulers.trampoline());
        return new LoginViewModel(repository, Schedulers.trampoline(), Schedulers.trampoline(), new ScreenTimer());
    }

    @Test
    public void signsInWithThePasswordGrantAndReportsSuccess() {
        // URL-safe Base64 without wrapping or padding, as JWT parts use. The token has a header,
        // an exp claim and a fixed signature part.
        int flags = Base64.URL_SAFE | Base64.NO_WRAP | Base64.NO_PADDING;
        String token = Base64.encodeToString("{\"alg\":\"none\"}".getBytes(), flags) + "."
                + Base64.encodeToString("{\"exp\":4102444800}".getBytes(), flags) + ".c2ln";
        LoginViewModel viewModel = viewModel(200, "{\"access_token\":\"" + token + "\",\"token_type\":\"bearer\","
                + "\"refresh_token\":\"r\",\"expires_in\":3600,\"scope\":\"s\",\"jti\":\"j\"}");
        viewModel.signIn("fan@mail.example", "pw-1");
        ShadowLooper.idleMainLooper();

        String body = backend.bodies.get(0);
        // The body is form-encoded, so the @ in the address arrives as %40. The body must carry
        // the grant type, the client id and both credentials.
        assertTrue(body, body.contains("grant_type=password") && body.contains("client_id=client-1")
                && body.contains("fan%40mail.example") && body.contains("pw-1"));
        assertEquals(Unit.INSTANCE, viewModel.getSignInSuccess().getValue());
        // An accepted grant also makes the repository report signed in.
        assertEquals(true, repository.isLoggedIn().getValue());
    }

    @Test
    public void aRejectedSignInReportsTheErrorOnly() {
        // A 400 with an error body takes the view model down its error path.
        LoginViewModel viewModel = viewModel(400, "{\"error\":{\"code\":\"INVALID_CREDENTIALS\"},\"message\":\"no\"}");
        viewModel.signIn("fan@mail.example", "wrong");
        ShadowLooper.idleMainLooper();

        assertNotNull(viewModel.getSignInError().getValue());
        assertNull(viewModel.getSignInSuccess().getValue());
        // Nothing was stored, so the repository still reports signed out.
        assertEquals(false, repository.isLoggedIn().getValue());
    }

    @Test
    public void theFormIsValidOnlyWithAnAddressAndAPassword() {
        LoginViewModel viewModel = viewModel(200, "{}");
        viewModel.validateEmail("fan@");
        // validateEmail accepts fan@, but the form stays invalid with it; only the full address
        // with a password makes the form valid.
        viewModel.updateFormValidity("fan@", "pw-1");
        ShadowLooper.idleMainLooper();
        assertEquals(true, viewModel.getEmailValid().getValue());
        assertEquals(false, viewModel.getFormValid().getValue());

        viewModel.updateFormValidity("fan@mail.example", "pw-1");
        ShadowLooper.idleMainLooper();
        assertEquals(true, viewModel.getFormValid().getValue());
    }
}
