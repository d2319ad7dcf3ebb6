/*
 * Holds static, process-wide authentication state and routes each call to the AuthProvider
 * registered for a Site. init must run first: it builds one provider per Site in the given map,
 * takes the map's first entry as the default Site and social provider list, and reports an
 * existing login when the default provider has a stored token. Later calls look a provider up by
 * Site and delegate to it, and successful logins and logouts push the result into a
 * BehaviorSubject of login state. The static helpers taking a bit mask replace chosen arguments
 * before delegating.
 */
package app.auth.config;

import authcore.AuthResponse2;
import ah.NoProvidersException;
import ah.ProviderNotFoundException;

import android.app.Application;

import androidx.annotation.NonNull;

import app.sites.Site;

import com.cysanix.auth.providers.belralin.model.ElraTecLinkResponse;

import ih.SocialLoginRequest;
import ih.SocialProvider;

import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import io.reactivex.subjects.BehaviorSubject;

import io.reactivex.Completable;
import io.reactivex.Single;

public final class SocialAuth {

    /**
     * Every field is static, so this instance only gives access to shared state.
     */
    public static final SocialAuth INSTANCE = new SocialAuth();
    public static Application app;
    public static Site defaultProvider;

    private static Map<Site, AuthProvider> providers;
    public static List<SocialProvider> defaultSocialProviders;
    public static String elraTecSecret;
    public static String elraTecUserId;
    private static boolean initialized;
    /**
     * Starts as false and replays its latest value to each new subscriber.
     */
    private static final BehaviorSubject<Boolean> loginState = BehaviorSubject.createDefault(false);

    private SocialAuth() {}

    private void initProviders(Map<Site, ? extends List<SocialProvider>> providers) {
        try {
            Map<Site, AuthProvider> providerMap = new LinkedHashMap<>();

            // The providers are built in the argument map's iteration order, and LinkedHashMap
            // keeps that order.
            for (Map.Entry<Site, ? extends List<SocialProvider>> it : providers.entrySet()) {
                final AuthProvider prov;
                switch (it.getKey()) {
                    case MPP: prov = AuthConfig.MppAuth.Companion.createProvider();
                        break;
                    case GREEN4: prov = AuthConfig.Green4Auth.Companion.createProvider();
                        break;
                    case ELRATEC: prov = AuthConfig.ElraTecPrefs.Companion.createClient();
                        break;
                    case STREAM: prov = AuthConfig.StreamAuth.Companion.createProvider();
                        break;
                    case SPORTS_ALLIANCE: prov = AuthConfig.SportsAllianceAuth.Companion.createProvider();
                        break;
                    case PURPOSE: prov = AuthConfig.PurposeAuth.Companion.createProvider();
                        break;
                    // A Site without a case here raises NotImplementedError, which is rethrown
                    // below.
                    default: throw new kotlin.NotImplementedError();
                }
                providerMap.put(it.getKey(), prov);
            }

            // An empty argument map is rejected here, before the first() calls below could fail on
            // it.
            if (providerMap.isEmpty()) throw new NoProvidersException();

            // Assigned only after every provider is built, so an error above leaves any earlier
            // map in place.
            SocialAuth.providers = providerMap;
            // The default Site and its social providers are both taken from the first entry in the
            // argument map's iteration order.
            setDefaultProvider(kotlin.collections.CollectionsKt.first(providers.entrySet()).getKey());
            setDefaultSocialProviders(kotlin.collections.CollectionsKt.first(providers.entrySet()).getValue());
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    private static void updateLoginState(AuthResponse2 it) {
        // True when the response carries a non-null token, even an empty one; a null response
        // gives false.
        loginState.onNext((it != null ? it.getToken() : null) != null);
    }

    private static void resetLoginState() {
        loginState.onNext(false);
    }

    public final AuthProvider getProvider2(@NonNull Site provider) {
        try {
            // Before init the map is null, so this lookup fails with NullPointerException; an
            // unknown Site raises ProviderNotFoundException, rethrown unchecked.
            if (!providers.containsKey(provider)) throw new ProviderNotFoundException();
            return kotlin.collections.MapsKt.getValue(providers, provider);
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    /** Whether {@link #init} has run and the providers are set up. */
    public final boolean isInitialized() {
        return initialized;
    }

    public final Application getApp() {
        return app;
    }

    public final void setApp(@NonNull Application application) {
        app = application;
    }

    public final Site getDefaultProvider() {
        return defaultProvider;
    }

    public final List<SocialProvider> getDefaultSocialProviders() {
        return defaultSocialProviders;
    }

    public final String getElraTecUserId() {
        return elraTecUserId;
    }

    public final String getElraTecSecret() {
        return elraTecSecret;
    }

    public final Single<String> getToken2(@NonNull Site provider) {
        return getProvider2(provider).getToken();
    }

    @NonNull
    public final Single<ElraTecLinkResponse> getElraTecToken(@NonNull String token, @NonNull Site provider) {
        AuthProvider authProvider = getProvider2(provider);
        String userId = elraTecUserId;
        // A missing user id or secret is passed to the provider as an empty string, never as null.
        if (userId==null) {
            userId = "";
        }

        String secret = elraTecSecret;
        if (secret==null) {
            secret = "";
        }

        return authProvider.getElraTecToken(token, userId, secret);
    }

    public final void init(@NonNull Application context, @NonNull Map<Site, ? extends List<SocialProvider>> providers, String elraTecSecret, String elraTecUserId) {
        setApp(context);
        this.elraTecSecret = elraTecSecret;
        this.elraTecUserId = elraTecUserId;
        initProviders(providers);
        AuthProvider defaultAuthProvider = SocialAuth.providers.get(getDefaultProvider());
        String lastToken = defaultAuthProvider != null ? defaultAuthProvider.getLastToken() : null;

        boolean noToken;
        // Only a non-empty stored token emits true; false is never emitted here, so the subject
        // keeps its previous value otherwise.
        if (lastToken!=null && lastToken.length()!=0) {
            noToken = false;
        } else {
            noToken = true;
        }

        if (!noToken) {
            loginState.onNext(true);
        }

        // Set last, so it stays false if building the providers throws.
        initialized = true;
    }

    public static void initWithDefaults(SocialAuth auth, Application context, Map providers, String elraTecSecret, String elraTecUserId, int mask, Object marker) {
        // Bit 4 discards the secret and bit 8 the user id; mask 12 clears both, and
        // getElraTecToken then passes empty strings.
        if ((mask & 4)!=0) {
            elraTecSecret = null;
        }

        mask = mask & 8;
        if (mask!=0) {
            elraTecUserId = null;
        }

        auth.init(context, providers, elraTecSecret, elraTecUserId);
    }

    @NonNull
    public final Single<AuthResponse2> login2(@NonNull String username, @NonNull String password, @NonNull Site provider) {
        AuthProvider authProvider = getProvider2(provider);
        Single<AuthResponse2> loginCall = authProvider.login(username, password);
        // Login state changes only on success; an error leaves it as it was.
        return loginCall.doOnSuccess(SocialAuth::updateLoginState);
    }

    @NonNull
    public final Completable logout2(@NonNull Site provider) {
        // The state is reset only after the provider's clear completes, which needs a subscriber.
        return getProvider2(provider).logout().doOnComplete(SocialAuth::resetLoginState);
    }

    public final void setDefaultProvider(@NonNull Site provider) {
        defaultProvider = provider;
    }

    public final void setDefaultSocialProviders(@NonNull List<SocialProvider> socialProviders) {
        defaultSocialProviders = socialProviders;
    }

    public final void setMetadata2(@NonNull String key, @NonNull String value, @NonNull Site provider) {
        getProvider2(provider).setMetadata(key, value);
    }

    public static void setMetadataDefault(SocialAuth auth, String key, String value, Site provider, int mask, Object marker) {
        // Bit 4 swaps in the current default Site for the given provider.
        if ((mask & 4)!=0) {
            provider = auth.getDefaultProvider();
        }

        auth.setMetadata2(key, value, provider);
    }

    @NonNull
    public final Single<AuthResponse2> socialLogin2(@NonNull SocialLoginRequest socialLoginResponse, @NonNull Site provider) {
        Single<AuthResponse2> socialLoginCall = getProvider2(provider).socialLogin(socialLoginResponse);
        return socialLoginCall.doOnSuccess(SocialAuth::updateSocialLoginState);
    }

    public static Single socialLoginDefault(SocialAuth auth, SocialLoginRequest socialLoginResponse, Site provider, int mask, Object marker) {
        // Here bit 2, not bit 4, selects the default Site.
        if ((mask & 2)!=0) {
            provider = auth.getDefaultProvider();
        }

        return auth.socialLogin2(socialLoginResponse, provider);
    }

    private static void updateSocialLoginState(AuthResponse2 it) {
        loginState.onNext((it != null ? it.getToken() : null) != null);
    }

    // Rethrows checked exceptions without declaring them
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }

}
