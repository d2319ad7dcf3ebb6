/*
 * Base for authentication providers that keep their session in a SharedPreferences instance
 * supplied by the subclass: stored username and password, the provider name, the last token and
 * free-form metadata. getToken returns the stored token when TokenValidator accepts it; otherwise
 * it calls refreshToken, which logs in again with the stored credentials through the subclass's
 * login. logout removes every stored key, so a later refresh fails until credentials are saved
 * again.
 */
package app.auth.config;

import authcore.AuthResponse2;
import ah.RequiredCredentialsException;
import app.credentials.TokenValidator;

import android.content.SharedPreferences;

import androidx.annotation.NonNull;

import app.sites.Site;

import com.cysanix.auth.providers.belralin.model.ElraTecLinkResponse;

import ih.SocialLoginRequest;
import ih.SocialProvider;

import kotlin.Pair;

import io.reactivex.Completable;
import io.reactivex.CompletableEmitter;
import io.reactivex.Single;

public abstract class AuthProvider {

    public AuthProvider() {
    }

    /**
     * An absent key yields an empty string rather than null.
     */
    public String getMetadata(@NonNull String key) {
        return this.getSharedPrefs().getString(key, "");
    }

    public void setMetadata(@NonNull String key, @NonNull String value) {
        this.getSharedPrefs().edit().putString(key, value).apply();
    }

    /**
     * Credentials are returned only when both the username and password keys exist; if either is
     * missing the result is null, which refreshToken treats as having no credentials.
     */
    public Pair getCredentials() {
        Pair credentials;
        if (this.getSharedPrefs().contains("prefUsername") && this.getSharedPrefs().contains("prefPassword")) {
            String username = this.getSharedPrefs().getString("prefUsername", "");
            if (username == null) {
                String message = "Required value was null.".toString();
                throw new IllegalArgumentException(message);
            } else {
                String password = this.getSharedPrefs().getString("prefPassword", "");
                if (password == null) {
                    String message = "Required value was null.".toString();
                    throw new IllegalArgumentException(message);
                } else {
                    credentials = new Pair(username, password);
                }
            }
        } else {
            credentials = null;
        }
        return credentials;
    }

    public void setCredentials(@NonNull String username, @NonNull String password, @NonNull Site provider) {
        // The provider name, username and password go into one edit and a single apply, so all
        // three are written together.
        this.getSharedPrefs().edit().putString("prefProvider", provider.name()).putString("prefUsername", username).putString("prefPassword", password).apply();
    }

    public void setSocialProvider(@NonNull SocialProvider provider) {
        // Only the provider name is written; any stored username and password stay, so
        // refreshToken can still log in with them.
        this.getSharedPrefs().edit().putString("prefProvider", provider.getProviderName()).apply();
    }

    public void setToken(@NonNull String token) {
        this.getSharedPrefs().edit().putString("prefToken", token).apply();
    }

    public String getLastToken() {
        // Returns the raw stored value without TokenValidator, or null when absent;
        // SocialAuth.init uses this to decide whether to report being logged in at start-up.
        return this.getSharedPrefs().getString("prefToken", null);
    }

    private static final void clearSession(AuthProvider provider, CompletableEmitter it) {
        // clear removes every key, including the credentials and token, so refreshToken afterwards
        // yields RequiredCredentialsException.
        provider.getSharedPrefs().edit().clear().apply();
        it.onComplete();
    }

    @NonNull
    public Completable logout() {
        // Completable.create defers the work, so nothing is cleared until the result is subscribed
        // to.
        Completable completable = Completable.create(emitter -> clearSession(this, emitter));
        return completable;
    }

    private static final String extractToken(AuthResponse2 it) {
        return it.getToken();
    }

    @NonNull
    public Single<String> getToken() {
        Single<String> result;
        if (this.getSharedPrefs().contains("prefToken")) {
            String token = this.getSharedPrefs().getString("prefToken", "");
            // A stored token that fails validation is treated the same as a missing one and falls
            // through to refreshToken below.
            if (!TokenValidator.isValidToken(token)) {
                token = null;
            }

            if (token != null) {
                result = Single.just(token);
            } else {
                result = null;
            }

            if (result == null) {
                // The login response is reduced to its token string so both branches return
                // Single<String>.
                result = this.refreshToken().map(AuthProvider::extractToken);
            }
        } else {
            result = this.refreshToken().map(AuthProvider::extractToken);
        }

        return result;
    }

    @NonNull
    public abstract Single<AuthResponse2> login(@NonNull String username, @NonNull String password);

    @NonNull
    public abstract Single<AuthResponse2> socialLogin(@NonNull SocialLoginRequest socialLoginResponse);

    @NonNull
    public abstract Single<ElraTecLinkResponse> getElraTecToken(@NonNull String token, @NonNull String userId, @NonNull String secret);

    @NonNull
    public abstract SharedPreferences getSharedPrefs();

    @NonNull
    public Single<AuthResponse2> refreshToken() {
        // Silently logs in again with the saved username and password when both are stored.
        Pair credentials = this.getCredentials();
        if (credentials != null) {
            Single<AuthResponse2> loginCall = this.login((String) credentials.getFirst(), (String) credentials.getSecond());
            if (loginCall != null) {
                return loginCall;
            }
        }

        // The missing-credentials case is delivered as an error Single to subscribers rather than
        // thrown from this call.
        Single<AuthResponse2> error = Single.error(new RequiredCredentialsException());
        return error;
    }
}
