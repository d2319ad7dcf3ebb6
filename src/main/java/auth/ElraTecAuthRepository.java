/*
 * Adapts a singleton auth repository to the AuthProvider contract with RxJava. getToken and
 * refreshToken map the token strings it emits. login first completes the login and then fetches a
 * token. logout wraps the synchronous logout call in a Completable. Token strings lose their
 * bearer prefix either directly or by being wrapped in BearerToken.
 */
package auth;

import android.content.SharedPreferences;

import app.auth.config.AuthProvider;

import authcore.AuthResponse2;
import com.cysanix.auth.common.TokenType;

import elratec.ElraTecAuth;

import kotlin.Unit;

import io.reactivex.Single;
import io.reactivex.SingleSource;
import io.reactivex.Completable;
import io.reactivex.CompletableEmitter;

import ih.SocialLoginRequest;

import kotlin.text.StringsKt;

public final class ElraTecAuthRepository extends AuthProvider {

    private final SharedPreferences sharedPrefs;

    private final TokenType tokenType;

    public ElraTecAuthRepository(SharedPreferences sharedPrefs) {
        this.sharedPrefs = sharedPrefs;
        // The token type is fixed to JWT for every instance and is not read from the preferences.
        this.tokenType = TokenType.JWT;
    }

    @Override
    public Single getElraTecToken(String token, String deviceId, String optaId) {
        throw new UnsupportedOperationException();
    }

    @Override
    public SharedPreferences getSharedPrefs() {
        return this.sharedPrefs;
    }

    @Override
    public Single getToken() {
        Single call = ElraTecAuth.INSTANCE.getAuthRepository().getAuthToken().map(
                it -> stripBearerPrefix((String) it)
        );
        return call;
    }

    @Override
    public Single login(String username, String password) {
        // toSingleDefault turns the Completable login into a Single that emits Unit once login
        // succeeds, and flatMap replaces that Unit with the token fetched afterwards. A failed
        // login errors the Single, and no token is fetched.
        Single call = ElraTecAuth.INSTANCE.getAuthRepository().login(username, password).toSingleDefault(
                Unit.INSTANCE
        ).flatMap(
                it -> fetchBearerToken((Unit) it)
        );
        return call;
    }

    @Override
    public Completable logout() {
        // Completable.create defers the logout call until subscription, and each new subscription
        // logs out again. If logout throws, the exception reaches the subscriber as an error.
        Completable completable = Completable.create(
                it -> logoutAndComplete(it)
        );
        return completable;
    }

    @Override
    public Single refreshToken() {
        // Yields a BearerToken, so the prefix is stripped here too. The result matches getToken
        // but is wrapped as an AuthResponse2.
        Single call = ElraTecAuth.INSTANCE.getAuthRepository().requestRefreshToken().map(
                it -> toAuthResponse((String) it)
        );
        return call;
    }

    @Override
    public Single socialLogin(SocialLoginRequest response) {
        throw new UnsupportedOperationException();
    }

    private static final String stripBearerPrefix(String it) {
        // Removes every case-sensitive "Bearer " occurrence, so "Bearer xyz" becomes "xyz".
        return StringsKt.replace(it, "Bearer ", "", false);
    }

    /**
     * Called from flatMap, so the token is requested only after login has completed.
     */
    private static final SingleSource fetchBearerToken(Unit it) {
        return ElraTecAuth.INSTANCE.getAuthRepository().getAuthToken().map(
                token -> toBearerToken((String) token)
        );
    }

    private static final BearerToken toBearerToken(String it) {
        return new BearerToken(it);
    }

    private static final void logoutAndComplete(CompletableEmitter it) {
        ElraTecAuth.INSTANCE.getAuthRepository().logout();
        it.onComplete();
    }

    private static final AuthResponse2 toAuthResponse(String it) {
        return new BearerToken(it);
    }
}
