/*
 * Builds a real AuthRepository over a cleared TokenStore and an AnsweringBackend with no answers,
 * so any auth call it makes gets a 404.
 */
package testsupport;

import android.app.Application;

import androidx.test.core.app.ApplicationProvider;

import app.auth2.AuthApi;
import app.error.AuthRepository;
import auth4.TokenStore;
import io.reactivex.schedulers.Schedulers;

/** The app's Rx AuthRepository with nothing saved: its auth token is empty. */
public final class SignedOut {
    private SignedOut() {
    }

    public static AuthRepository authRepository() {
        Application app = ApplicationProvider.getApplicationContext();
        TokenStore store = new TokenStore(app);
        store.clear();
        AuthApi api = new AnsweringBackend().service(AuthApi.class, "https://auth.service.example/");
        // Trampoline schedulers run the Rx work on the calling thread; the lambda fixes the
        // language to en.
        return new AuthRepository(app, api, store, () -> "en", Schedulers.trampoline(), Schedulers.trampoline());
    }
}
