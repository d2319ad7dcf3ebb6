/*
 * Keeps the user's session with the auth API: it requests tokens through grants named password,
 * register, anonymous and refresh_token, saves each TokenResponse in TokenStore and publishes
 * login state through the loggedIn BehaviorSubject. Account calls (change email or password,
 * resend verification) first obtain a Bearer header from getAuthToken, which refreshes an expired
 * token before use. Every request except checkToken goes through ApiErrorMapper.unwrapBody, so
 * server rejections arrive as ApiError subclasses, and a refresh the server rejects clears the
 * store via logout. No token is held in fields; each method reads TokenStore afresh.
 */
package app.error;

import android.app.Application;

import app.auth2.AuthApi;
import app.brivavex.ElraTecConfig;
import auth4.TokenStore;
import app.util.DateUtilsKt;
import app.util.DeviceIdProvider;

import com.cysanix.fs.auth.data.model.ChangeEmailRequestBody;
import com.cysanix.fs.auth.data.model.ChangePasswordRequestBody;
import com.cysanix.fs.auth.data.model.ForgotPasswordRequestBody;
import com.cysanix.fs.auth.data.model.TokenResponse;

import com.auth0.android.jwt.JWT;

import java.util.Date;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import io.reactivex.subjects.BehaviorSubject;

import retrofit2.HttpException;

import io.reactivex.Completable;
import io.reactivex.CompletableSource;
import io.reactivex.Scheduler;
import io.reactivex.Single;
import io.reactivex.SingleSource;

public final class AuthRepository {
    public static final Companion Companion = new Companion(null);
    private final Application context;
    private final AuthApi authService;
    private final TokenStore tokenStorage;
    private final ElraTecConfig.LanguageSource languageSource;
    private final Scheduler ioScheduler;
    private final Scheduler uiScheduler;
    /**
     * Login state: true after a password login, registration or storeTokens, false after logout,
     * and after a refresh the inverse of the new token's anonymity; as a BehaviorSubject it
     * replays the latest value to each new subscriber.
     */
    private final BehaviorSubject loggedIn;
    /**
     * Pushed true only by a successful registration; it starts with no value, so subscribers
     * receive nothing until then.
     */
    private final BehaviorSubject signedIn;

    public AuthRepository(final Application context, final AuthApi authService, final TokenStore tokenStorage,
            final ElraTecConfig.LanguageSource languageSource, final Scheduler ioScheduler, final Scheduler uiScheduler) {
        super();
        Intrinsics.checkNotNullParameter(context, "context");
        Intrinsics.checkNotNullParameter(authService, "authService");
        Intrinsics.checkNotNullParameter(tokenStorage, "tokenStorage");
        Intrinsics.checkNotNullParameter(languageSource, "languageSource");
        Intrinsics.checkNotNullParameter(ioScheduler, "ioScheduler");
        Intrinsics.checkNotNullParameter(uiScheduler, "uiScheduler");
        this.context = context;
        this.authService = authService;
        this.tokenStorage = tokenStorage;
        this.languageSource = languageSource;
        this.ioScheduler = ioScheduler;
        this.uiScheduler = uiScheduler;
        this.loggedIn = BehaviorSubject.create();
        this.signedIn = BehaviorSubject.create();
        final TokenResponse token = tokenStorage.getSavedToken();
        // Seeds the login state from the stored token: no token or an anonymous token gives false,
        // so at start-up an anonymous session does not count as logged in.
        this.loggedIn.onNext((token == null) ? false : (token.isAnonymous() ^ true));
    }

    // Fills in the default registration source, type and platform for the bits set in mask
    public static Completable register$default(final AuthRepository authRepository, final String email, final String password, String registerSource, String registerType, String registerPlatform, final int mask, final Object marker) {
        // Bit 0x4 selects source, 0x8 type and 0x10 platform; for example mask 12 (0x4 | 0x8)
        // replaces source and type with the configured values and keeps the given platform, while
        // bits 0x1 and 0x2 change nothing here.
        if ((mask & 0x4) != 0x0) {
            registerSource = ElraTecConfig.instance.getRegisterSource();
        }
        if ((mask & 0x8) != 0x0) {
            registerType = ElraTecConfig.instance.getRegisterType();
        }
        if ((mask & 0x10) != 0x0) {
            registerPlatform = ElraTecConfig.instance.getRegisterPlatform();
        }
        return authRepository.register(email, password, registerSource, registerType, registerPlatform);
    }

    /**
     * Saves the token before pushing true, so subscribers that read the store on the new state,
     * such as observeEmailConfirmState, find the new token.
     */
    private static final void login$saveToken(final AuthRepository authRepository, final TokenResponse tokenResponse) {
        Intrinsics.checkNotNullParameter(authRepository, "this$0");
        authRepository.tokenStorage.save(tokenResponse);
        authRepository.loggedIn.onNext(true);
    }

    /**
     * Same order as after login, plus signedIn, which only registration sets.
     */
    private static final void register$saveToken(final AuthRepository authRepository, final TokenResponse tokenResponse) {
        Intrinsics.checkNotNullParameter(authRepository, "this$0");
        authRepository.tokenStorage.save(tokenResponse);
        authRepository.loggedIn.onNext(true);
        authRepository.signedIn.onNext(true);
    }

    public final Completable login(final String email, final String password) {
        Intrinsics.checkNotNullParameter(email, "email");
        Intrinsics.checkNotNullParameter(password, "password");
        // Sends the password grant with client id and device id; no scheduler is set, so the
        // caller chooses threads, and a failure leaves the stored token and login state as they
        // were.
        return ApiErrorMapper.unwrapBody(this.authService.requestPasswordToken("password", ElraTecConfig.instance.getClientId(), email, password, DeviceIdProvider.instance.getDeviceId(this.context.getFilesDir()))).doOnSuccess(tokenResponse -> login$saveToken(this, (TokenResponse) tokenResponse)).ignoreElement();
    }

    public final Completable register(final String email, final String password, final String source, final String type, final String platform) {
        Intrinsics.checkNotNullParameter(email, "email");
        Intrinsics.checkNotNullParameter(password, "password");
        Intrinsics.checkNotNullParameter(source, "source");
        Intrinsics.checkNotNullParameter(type, "type");
        Intrinsics.checkNotNullParameter(platform, "platform");
        final String clientId = ElraTecConfig.instance.getClientId();
        final String deviceId = DeviceIdProvider.instance.getDeviceId(this.context.getFilesDir());
        final TokenResponse savedToken = this.tokenStorage.getSavedToken();
        // Sends the currently saved access token, which may be an anonymous token from
        // getOrRequestAuthToken, or null when none is stored, with the language and registration
        // fields; on success the new token replaces it.
        return ApiErrorMapper.unwrapBody(this.authService.requestRegisterToken("register", clientId, email, password, deviceId, (savedToken != null) ? savedToken.getAccessToken() : null, getLanguage(), source, type, platform)).doOnSuccess(tokenResponse -> register$saveToken(this, (TokenResponse) tokenResponse)).ignoreElement();
    }

    private static final SingleSource ensureAuthToken$checkToken(final AuthRepository authRepository, final String authHeader) {
        Intrinsics.checkNotNullParameter(authRepository, "this$0");
        Intrinsics.checkNotNullParameter(authHeader, "it");
        // Unlike the other requests, this result is not passed through unwrapBody; ensureAuthToken
        // discards its value with ignoreElement.
        return authRepository.authService.checkToken(authHeader);
    }

    public final Completable ensureAuthToken() {
        // Completes once a header exists and checkToken's Single succeeds; an expired token is
        // refreshed first, and with nothing stored an anonymous token is fetched and saved first.
        return getOrRequestAuthToken().flatMap(authHeader -> ensureAuthToken$checkToken(this, (String) authHeader)).ignoreElement();
    }

    public final Completable forgotPassword(final String email) {
        Intrinsics.checkNotNullParameter(email, "email");
        // Needs no Authorization header; only the client id is sent besides the e-mail.
        return ApiErrorMapper.unwrapBody(this.authService.forgotPassword(new ForgotPasswordRequestBody(email), ElraTecConfig.instance.getClientId())).ignoreElement();
    }

    public final void storeTokens(final String accessToken, final String tokenType, final String refreshToken, final int expiresIn, final String scope, final String jti) {
        Intrinsics.checkNotNullParameter(accessToken, "accessToken");
        Intrinsics.checkNotNullParameter(tokenType, "tokenType");
        Intrinsics.checkNotNullParameter(refreshToken, "refreshToken");
        Intrinsics.checkNotNullParameter(scope, "scope");
        Intrinsics.checkNotNullParameter(jti, "jti");
        // Pushes true without checking isAnonymous, unlike the refresh path, so tokens stored here
        // count as logged in.
        this.tokenStorage.save(new TokenResponse(accessToken, tokenType, refreshToken, expiresIn, scope, jti));
        this.loggedIn.onNext(true);
    }

    private static final CompletableSource changeEmail$changeEmailRequest(final AuthRepository authRepository, final String email, final String password, final String authHeader) {
        Intrinsics.checkNotNullParameter(authRepository, "this$0");
        Intrinsics.checkNotNullParameter(email, "$email");
        Intrinsics.checkNotNullParameter(password, "$password");
        Intrinsics.checkNotNullParameter(authHeader, "it");
        // The request runs on ioScheduler and its result is delivered on uiScheduler; with nothing
        // saved, the header from getAuthToken is an empty string.
        return ApiErrorMapper.unwrapBody(authRepository.authService.changeEmail(authHeader, new ChangeEmailRequestBody(email, password))).subscribeOn(authRepository.ioScheduler).observeOn(authRepository.uiScheduler).ignoreElement();
    }

    public final Completable changeEmail(final String email, final String password) {
        Intrinsics.checkNotNullParameter(email, "email");
        Intrinsics.checkNotNullParameter(password, "password");
        // getAuthToken may first refresh an expired token; a refresh the server rejects logs out
        // and fails this Completable before the change request is sent.
        return getAuthToken().flatMapCompletable(authHeader -> changeEmail$changeEmailRequest(this, email, password, (String) authHeader));
    }

    private static final CompletableSource changePassword$changePasswordRequest(final AuthRepository authRepository, final String oldPassword, final String newPassword, final String authHeader) {
        Intrinsics.checkNotNullParameter(authRepository, "this$0");
        Intrinsics.checkNotNullParameter(oldPassword, "$oldPassword");
        Intrinsics.checkNotNullParameter(newPassword, "$newPassword");
        Intrinsics.checkNotNullParameter(authHeader, "it");
        return ApiErrorMapper.unwrapBody(authRepository.authService.changePassword(authHeader, new ChangePasswordRequestBody(oldPassword, newPassword))).subscribeOn(authRepository.ioScheduler).observeOn(authRepository.uiScheduler).ignoreElement();
    }

    /**
     * Asks the auth service to send the verification e-mail again (POST users/me/resendVerification),
     * authorised like changeEmail with the saved session.
     */
    public final Completable resendVerification() {
        // Runs on ioScheduler and delivers on uiScheduler, like the other account calls.
        return getAuthToken().flatMapCompletable(authHeader -> ApiErrorMapper.unwrapBody(this.authService.resendVerification((String) authHeader)).subscribeOn(this.ioScheduler).observeOn(this.uiScheduler).ignoreElement());
    }

    public final Completable changePassword(final String oldPassword, final String newPassword) {
        Intrinsics.checkNotNullParameter(oldPassword, "oldPassword");
        Intrinsics.checkNotNullParameter(newPassword, "newPassword");
        // Same flow as changeEmail: header first, then the request with old and new password on
        // ioScheduler.
        return getAuthToken().flatMapCompletable(authHeader -> changePassword$changePasswordRequest(this, oldPassword, newPassword, (String) authHeader));
    }

    public final void logout() {
        // Clears the store before pushing false, so a subscriber reacting to false already sees no
        // saved token and isEmailVerified gives false.
        this.tokenStorage.clear();
        this.loggedIn.onNext(false);
    }

    private static final String getAuthToken$bearerHeader(final TokenResponse tokenResponse) {
        Intrinsics.checkNotNullParameter(tokenResponse, "it");
        // Builds the Authorization value as "Bearer " followed by the access token, with one space
        // between.
        return "Bearer " + tokenResponse.getAccessToken();
    }

    /**
     * A refresh sends the login state again, so readers of the saved token (the email confirmation)
     * see the new one.
     */
    private static final void requestRefreshToken$saveToken(final AuthRepository authRepository, final TokenResponse tokenResponse) {
        Intrinsics.checkNotNullParameter(authRepository, "this$0");
        authRepository.tokenStorage.save(tokenResponse);
        authRepository.loggedIn.onNext(tokenResponse.isAnonymous() ^ true);
    }

    // A refresh rejected by the server ends the session
    private static final void requestRefreshToken$onError(final AuthRepository authRepository, final Throwable throwable) {
        Intrinsics.checkNotNullParameter(authRepository, "this$0");
        // Only a server's error answer (an ApiError from unwrapBody) ends the session. Any other
        // throwable leaves the stored tokens in place.
        if (throwable instanceof ApiError) {
            authRepository.logout();
        }
    }

    public final Single requestRefreshToken() {
        final TokenResponse savedToken = this.tokenStorage.getSavedToken();
        // With no saved token or no refresh token, an empty string is sent in its place.
        final String refreshToken = (savedToken != null) ? savedToken.getRefreshToken() : null;
        // Order matters: doOnSuccess saves the new token before map turns it into a header, and
        // doOnError runs its logout check before the error reaches the subscriber, which still
        // receives it.
        return ApiErrorMapper.unwrapBody(this.authService.refreshToken("refresh_token", ElraTecConfig.instance.getClientId(), (refreshToken == null) ? "" : refreshToken, DeviceIdProvider.instance.getDeviceId(this.context.getFilesDir()))).doOnSuccess(tokenResponse -> requestRefreshToken$saveToken(this, (TokenResponse) tokenResponse)).doOnError(throwable -> requestRefreshToken$onError(this, (Throwable) throwable)).map(tokenResponse -> getAuthToken$bearerHeader((TokenResponse) tokenResponse));
    }

    /**
     * Refreshes the session with its refresh token (see requestRefreshToken) and gives the new
     * Authorization header value.
     */
    @SuppressWarnings("unchecked")
    public final Single<String> refreshToken() {
        // The cast only changes the declared type; requestRefreshToken's Single already emits the
        // header String from its final map.
        return (Single<String>) requestRefreshToken();
    }

    public final Single getAuthToken() {
        final TokenResponse savedToken = this.tokenStorage.getSavedToken();
        // An expired access token is swapped through requestRefreshToken, whose rejection by the
        // server logs out.
        if (savedToken != null && savedToken.isExpired()) {
            return requestRefreshToken();
        }
        if (savedToken != null) {
            return Single.just("Bearer " + savedToken.getAccessToken());
        }
        // Unlike getOrRequestAuthToken, no anonymous token is requested: with nothing saved the
        // header is empty and the account call is sent with it.
        return Single.just("");
    }

    private static final void getOrRequestAuthToken$saveToken(final AuthRepository authRepository, final TokenResponse tokenResponse) {
        Intrinsics.checkNotNullParameter(authRepository, "this$0");
        // Saves the anonymous token without touching loggedIn, so fetching it leaves the login
        // state as it was.
        authRepository.tokenStorage.save(tokenResponse);
    }

    private static final String getOrRequestAuthToken$bearerHeader(final TokenResponse tokenResponse) {
        Intrinsics.checkNotNullParameter(tokenResponse, "it");
        return "Bearer " + tokenResponse.getAccessToken();
    }

    public final Single<String> getOrRequestAuthToken() {
        final TokenResponse savedToken = this.tokenStorage.getSavedToken();
        if (savedToken != null && savedToken.isExpired()) {
            return requestRefreshToken();
        }
        if (savedToken != null) {
            final TokenResponse currentToken = this.tokenStorage.getSavedToken();
            return Single.just("Bearer " + ((currentToken != null) ? currentToken.getAccessToken() : null));
        }
        // No token saved: requests an anonymous token with client id, device id and language on
        // ioScheduler, delivers on uiScheduler, saves it and emits its Bearer header; later calls
        // find it in the store.
        return ApiErrorMapper.unwrapBody(this.authService.requestGuestToken("anonymous", ElraTecConfig.instance.getClientId(), DeviceIdProvider.instance.getDeviceId(this.context.getFilesDir()), getLanguage())).subscribeOn(this.ioScheduler).observeOn(this.uiScheduler).doOnSuccess(tokenResponse -> getOrRequestAuthToken$saveToken(this, (TokenResponse) tokenResponse)).map(tokenResponse -> getOrRequestAuthToken$bearerHeader((TokenResponse) tokenResponse));
    }

    public final BehaviorSubject isLoggedIn() {
        // isLoggedIn, getLoggedIn and observeLoggedIn all return this same subject, so a pushed
        // value reaches subscribers of each.
        return this.loggedIn;
    }

    /** The login state, under the name the predictor screens read it by. */
    public final BehaviorSubject<Boolean> getLoggedIn() {
        return this.loggedIn;
    }

    /** Asks for a password reset e-mail to be sent to email. */
    public final Completable resetPassword(final String email) {
        return forgotPassword(email);
    }

    /** Registers email and password with the SDK's registration source, type and platform, then signs in. */
    public final Completable createAccount(final String email, final String password) {
        // Uses the same configured values register$default fills in when all three of its bits are
        // set.
        return register(email, password, ElraTecConfig.instance.getRegisterSource(),
                ElraTecConfig.instance.getRegisterType(), ElraTecConfig.instance.getRegisterPlatform());
    }

    /** The login state as it changes, starting with the current one. */
    public final io.reactivex.Observable<Boolean> observeLoggedIn() {
        return this.loggedIn;
    }

    /** The saved token as a bearer header, or a new guest token when none is saved. */
    public final Single<String> fetchToken() {
        return getOrRequestAuthToken();
    }

    /**
     * Whether the signed-in user's email is confirmed, read from the saved token each time the login state
     * changes (a sign-in or token refresh brings a new token); repeats of the same value are left out.
     */
    public final io.reactivex.Observable<Boolean> observeEmailConfirmState() {
        return this.loggedIn.map(loggedIn -> isEmailVerified()).distinctUntilChanged();
    }

    public final boolean isRefreshTokenExpired() {
        final TokenResponse savedToken = this.tokenStorage.getSavedToken();
        final String refreshToken = (savedToken != null) ? savedToken.getRefreshToken() : null;
        if (refreshToken == null) {
            return true;
        }
        // Reads the exp claim of the refresh token as a JWT; an undecodable token makes the
        // constructor throw, which is not caught here, and a token without exp counts as expired.
        // The token counts as expired from 24 hours before exp: with exp 30 hours away the result
        // is false, with 20 hours away true.
        final Date expiration = new JWT(refreshToken).getExpiresAt();
        if (expiration == null) {
            return true;
        }
        // Field 10 is Calendar.HOUR
        return new Date().after(DateUtilsKt.subtractCalendarField(DateUtilsKt.toCalendar(expiration), 10, 24).getTime());
    }

    public final boolean isEmailVerified() {
        final TokenResponse savedToken = this.tokenStorage.getSavedToken();
        // False with nothing stored; otherwise the flag comes from the saved token, so it changes
        // only when a new token is saved.
        return savedToken != null && savedToken.isEmailVerified();
    }

    public final String getLanguage() {
        // Read on each call, so a language change reaches the next register or anonymous-token
        // request.
        return this.languageSource.getLanguage();
    }

    public static final class Companion {
        public Companion(final DefaultConstructorMarker marker) {
            this();
        }

        private Companion() {
            super();
        }
    }
}
