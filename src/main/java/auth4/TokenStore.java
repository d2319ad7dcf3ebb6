/*
 * Keeps the current access token as a parsed JWT in a BehaviorSubject and mirrors it to shared
 * preferences through TokenResponse. The constructor seeds the subject from the saved token. save
 * publishes and then persists, and clear publishes an empty holder and then deletes the saved
 * copy.
 */
package auth4;

import android.app.Application;

import com.cysanix.fs.auth.data.model.TokenResponse;

import com.auth0.android.jwt.DecodeException;
import com.auth0.android.jwt.JWT;

import kotlin.jvm.internal.Intrinsics;

import app.util.ValueHolder;

public final class TokenStore {
    private final Application application;
    private final io.reactivex.subjects.BehaviorSubject tokenSubject;

    public TokenStore(Application context) {
        Intrinsics.checkNotNullParameter(context, "context");
        this.application = context;
        // A BehaviorSubject replays its latest value, so seeding it here gives any later
        // subscriber the stored token state at once.
        io.reactivex.subjects.BehaviorSubject subject = io.reactivex.subjects.BehaviorSubject.create();
        Intrinsics.checkNotNullExpressionValue(subject, "create<Optional<JWT>>()");
        this.tokenSubject = subject;
        TokenResponse savedToken = getSavedToken();
        String accessToken = savedToken != null ? savedToken.getAccessToken() : null;
        if (accessToken != null) {
            try {
                this.tokenSubject.onNext(new ValueHolder<>(new JWT(accessToken)));
            } catch (DecodeException decodeError) {
                this.tokenSubject.onNext(new ValueHolder<>(null));
            }
        } else {
            this.tokenSubject.onNext(new ValueHolder<>(null));
        }
    }

    public final void clear() {
        this.tokenSubject.onNext(new ValueHolder<>(null));
        TokenResponse.Companion_2.clearSavedToken(this.application);
    }

    public final TokenResponse getSavedToken() {
        return TokenResponse.Companion_2.fromSharedPrefences(this.application);
    }

    public final void save(TokenResponse tokenResponse) {
        Intrinsics.checkNotNullParameter(tokenResponse, "tokenResponse");
        // Parsing comes before saving, so a DecodeException from JWT leaves both the subject and
        // the stored token unchanged.
        this.tokenSubject.onNext(new ValueHolder<>(new JWT(tokenResponse.getAccessToken())));
        tokenResponse.saveToSharedPreferences(this.application);
    }
}
