/*
 * Tests ChangeEmailViewModel against a real AuthRepository whose AuthApi calls get canned
 * responses. answer rebuilds the token store, API, repository and view model for each case, using
 * trampoline schedulers so the Rx work runs on the calling thread. The tests then idle the main
 * looper before reading the view model's events and validity values.
 */
package app.account;

import android.app.Application;
import android.util.Base64;

import androidx.test.core.app.ApplicationProvider;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

import app.analytics.ScreenTimer;
import app.auth2.AuthApi;
import app.error.AuthRepository;
import auth4.TokenStore;
import io.reactivex.schedulers.Schedulers;
import kotlin.Unit;
import testsupport.AnsweringBackend;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

/** ChangeEmailViewModel over the Rx AuthRepository and AuthApi (answered by an interceptor). */
@RunWith(RobolectricTestRunner.class)
public class ChangeEmailViewModelTest {
    private final AnsweringBackend backend = new AnsweringBackend();
    /**
     * A three-part, dot-separated token shaped like a JWT: a base64url header, then a payload with
     * a fixed exp claim, then a signature part.
     */
    private final String token = Base64.encodeToString("{\"alg\":\"none\"}".getBytes(), Base64.URL_SAFE | Base64.NO_WRAP | Base64.NO_PADDING)
            + "." + Base64.encodeToString("{\"exp\":4102444800}".getBytes(), Base64.URL_SAFE | Base64.NO_WRAP | Base64.NO_PADDING) + ".c2ln";
    private ChangeEmailViewModel viewModel;

    private void answer(int code, String json) {
        Application app = ApplicationProvider.getApplicationContext();
        TokenStore store = new TokenStore(app);
        // Cleared so that each case starts with only the token stored below.
        store.clear();
        AuthApi api = backend.answer("changeEmail", code, json).service(AuthApi.class, "https://auth.service.example/");
        AuthRepository repository = new AuthRepository(app, api, store, () -> "en", Schedulers.trampoline(), Schedulers.trampoline());
        // Stores the fake token with type bearer. The change-email request is expected to send
        // this token back.
        repository.storeTokens(token, "bearer", "r", 0, "", "");
        viewModel = new ChangeEmailViewModel(repository, Schedulers.trampoline(), Schedulers.trampoline(), new ScreenTimer());
    }

    @Test
    public void sendsTheNewAddressWithTheSessionTokenAndReportsSuccess() {
        answer(200, "{\"status\":\"ok\",\"data\":\"ok\"}");
        viewModel.submitEmailChange("new@mail.example", "pw-1");
        ShadowLooper.idleMainLooper();

        // The header is checked as Bearer followed by the stored token, capitalised although the
        // stored type is lower case.
        assertEquals("Bearer " + token, backend.last("users/me/changeEmail").header("Authorization"));
        String body = backend.bodies.get(0);
        assertTrue(body, body.contains("new@mail.example") && body.contains("pw-1"));
        assertEquals(Unit.INSTANCE, viewModel.getSuccessEvent().getValue());
        assertNull(viewModel.getErrorEvent().getValue());
    }

    @Test
    public void aRejectedChangeReportsAnErrorOnly() {
        // A 409 with an error body must raise only the error event.
        answer(409, "{\"error\":{\"code\":\"EMAIL_TAKEN\"},\"message\":\"no\"}");
        viewModel.submitEmailChange("taken@mail.example", "pw-1");
        ShadowLooper.idleMainLooper();

        assertEquals(Unit.INSTANCE, viewModel.getErrorEvent().getValue());
        assertNull(viewModel.getSuccessEvent().getValue());
    }

    @Test
    public void flagsABadAddressAndKeepsTheFormInvalid() {
        // Only validation is exercised here; the canned answer just lets the view model be built.
        answer(200, "{}");
        viewModel.validateEmail("not-an-address");
        viewModel.validatePassword("pw-1");
        viewModel.updateFormValidity("not-an-address", "pw-1");
        ShadowLooper.idleMainLooper();

        // Going by these checks, the email and password flags read true when the input is
        // rejected. Form validity reads false for a form that can't be sent.
        assertEquals(true, viewModel.getEmailValidity().getValue());
        assertEquals(false, viewModel.getPasswordValidity().getValue());
        assertEquals(false, viewModel.getFormValidity().getValue());
    }
}
