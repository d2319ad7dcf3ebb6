/*
 * Drives sign-in by email and password or by Google account, and reports results through LiveData.
 * loginWithEmail validates both fields, then either posts a null token or starts the email login.
 * handleGoogleSignIn builds a social login request from the Google account. Both requests run on
 * ioScheduler, deliver on uiScheduler and share one Disposable field, so starting either login
 * cancels the one in flight. A posted token means success and a posted null means failure.
 */
package app.login3;

import androidx.annotation.Nullable;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import authcore.AuthResponse2;
import authcore.CustomActionData;
import app.input.InputValidators;
import app.auth.config.SocialAuth;
import logging.Logger;
import app.sites.Site;
import ih.SocialLoginRequest;
import ih.SocialProvider;

import com.google.android.gms.auth.api.signin.GoogleSignInAccount;

import com.google.android.gms.auth.api.signin.GoogleSignInResult;

import java.util.Objects;

import io.reactivex.rxkotlin.SubscribersKt;

import kotlin.Unit;

import io.reactivex.Scheduler;
import io.reactivex.Single;

import io.reactivex.disposables.Disposable;

public final class LoginViewModel extends ViewModel {

    private final Scheduler ioScheduler;

    private final Scheduler uiScheduler;

    /**
     * Stores the inverse of the flag passed to setLoading.
     */
    private final MutableLiveData<Boolean> notLoading = new MutableLiveData<>();

    /**
     * Posted true when the email login subscribes and false when it fails; the Google path never
     * sets it.
     */
    private final MutableLiveData<Boolean> loginSuccess = new MutableLiveData<>();

    /**
     * Both login paths post the token here; null marks invalid input or a failed request.
     */
    private final MutableLiveData<String> token = new MutableLiveData<>();

    private boolean emailValid;

    private boolean passwordValid;

    /**
     * The one live login subscription; it is disposed before each new login and in onCleared.
     */
    private Disposable disposable;

    @Nullable
    private CustomActionData customActionData;

    public LoginViewModel(Scheduler ioScheduler, Scheduler uiScheduler) {
        this.ioScheduler = ioScheduler;
        this.uiScheduler = uiScheduler;
    }

    private void login(String user, String pwd, Site site) {
        if (disposable != null) disposable.dispose();
        // Starting the request posts true to loginSuccess at once, so true means a login is under
        // way, not that it succeeded.
        disposable = SocialAuth.INSTANCE.login2(user, pwd,site)
                .subscribeOn(ioScheduler)
                .observeOn(uiScheduler)
                .doOnSubscribe(disposable -> loginSuccess.postValue(true))
                .subscribe(onSuccess -> {
                            token.postValue(onSuccess.getToken());
                            customActionData = onSuccess.getCustomActionData();
                        },
                        throwable -> {
                            // On error both signals are reset: loginSuccess becomes false and
                            // token becomes null.
                            loginSuccess.postValue(false);
                            token.postValue(null);
                        });
    }

    @Nullable
    public CustomActionData getCustomActionData() {
        return customActionData;
    }

    public MutableLiveData<Boolean> getLoginSuccess() {
        return loginSuccess;
    }

    public MutableLiveData<String> getToken() {
        return token;
    }

    public MutableLiveData<Boolean> getNotLoading() {
        return notLoading;
    }

    public boolean isEmailValid() {
        return emailValid;
    }

    public boolean isPasswordValid() {
        return passwordValid;
    }

    public void setLoading(boolean isLoading) {
        notLoading.postValue(!isLoading);
    }

    @Override
    protected void onCleared() {
        // Disposing stops a pending login from posting after the view model is cleared.
        if (disposable != null) disposable.dispose();
        super.onCleared();
    }

    public void handleGoogleSignIn(GoogleSignInResult result) {

        // A null account still sends a request, with every field empty except the GOOGLE provider;
        // mask 2 on socialLoginDefault marks its second argument, passed as null, as defaulted.
        GoogleSignInAccount account = result.getSignInAccount();

        // Missing account values are sent as empty strings
        Single<AuthResponse2> loginCall = SocialAuth.socialLoginDefault(SocialAuth.INSTANCE,
                new SocialLoginRequest(
                        Objects.toString(account != null ? account.getGivenName() : null, ""),
                        Objects.toString(account != null ? account.getFamilyName() : null, ""),
                        Objects.toString(account != null ? account.getEmail() : null, ""),
                        SocialProvider.GOOGLE,
                        Objects.toString(account != null ? account.getId() : null, ""),
                        getIdToken(account)),
                null, 2, null).subscribeOn(ioScheduler)
                .observeOn(uiScheduler);

        if (disposable != null) disposable.dispose();
        // Errors are logged and post a null token; both lambdas return Unit because subscribeBy
        // takes Kotlin functions.
        disposable = SubscribersKt.subscribeBy(loginCall, throwable -> {
                    Logger.error(throwable);
                    getToken().postValue(null);
                    return Unit.INSTANCE;
                }, authResponse -> {
                    String token = authResponse.getToken();
                    // A success without a token posts nothing, so observers get no signal for it.
                    if (token != null) {
                        // Mask 4 defaults the third argument; this stores the provider name GOOGLE
                        // under the key prefProvider before the token is posted.
                        SocialAuth.setMetadataDefault(SocialAuth.INSTANCE, "prefProvider", SocialProvider.GOOGLE.name(), null, 4, null);
                        getToken().postValue(token);
                    }
                    return Unit.INSTANCE;
                }
        );

    }

    // The ID token, else the server auth code, else an empty string
    private String getIdToken(GoogleSignInAccount account) {
        String idToken = account != null ? account.getIdToken() : null;
        return (idToken != null) ? idToken : (account != null ? account.getServerAuthCode() : null) != null ? (account != null ? account.getServerAuthCode() : null) : "";
    }

    private void validateCredentials(String email, String password) {
        // The results stay in emailValid and passwordValid for isEmailValid and isPasswordValid to
        // report.
        emailValid = InputValidators.isValidEmail(email);
        passwordValid = InputValidators.isValidPassword(password);
    }

    public void loginWithEmail(String email, String password, Site provider) {
        validateCredentials(email, password);
        // Invalid input posts a null token without any request, and leaves any earlier
        // subscription running.
        if (emailValid && passwordValid) {
            login(email, password, provider);
        } else {
            token.postValue(null);
        }
    }
}
