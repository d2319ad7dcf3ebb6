/*
 * Finds the TokenProvider for a key and passes setup and token-repository access through to
 * SecureStorage. getProvider first looks the key up in an insertion-ordered map and then falls
 * back to the provider passed to setDefaultProvider. So setDefaultProvider must run before any
 * lookup that misses the map. init only forwards the context and dispatchers to SecureStorage,
 * whose lazily built stores need them before first use.
 */
package app.credentials;

import android.content.Context;

import app.secureprefs.SecurePrefsProvider;
import app.tokens.TokenRepository;
import app.util.CoroutineDispatchers;

import java.util.LinkedHashMap;
import java.util.Map;

import kotlin.Lazy;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import kotlin.LazyKt;

public final class ProviderRegistry {
    public static final ProviderRegistry instance = new ProviderRegistry();
    private static final Lazy defaultProviderLazy = LazyKt.lazy(ProviderFactory.instance);
    private static TokenProvider defaultProvider;
    private static final Map providersByKey = new LinkedHashMap();

    private ProviderRegistry() {
    }

    public final TokenRepository getTokenRepository() {
        return SecureStorage.instance.getTokenRepository();
    }

    /**
     * Kotlin default-argument bridge: when bit 1 of mask is set, the caller left out key, so it
     * becomes null and the lookup goes to the map's null entry or the default.
     */
    public static /* synthetic */ TokenProvider getProvider$default(ProviderRegistry providerRegistry, ProviderKey key, int mask, Object marker) {
        if ((mask & 1) != 0) { key = null; }

        return providerRegistry.getProvider(key);
    }

    // Falls back to the default provider when none is registered for the key.
    public final TokenProvider getProvider(ProviderKey key) {
        try {
            TokenProvider provider = (TokenProvider) providersByKey.get(key);
            TokenProvider result = null;
            if (provider == null) {
                provider = defaultProvider;
                if (provider == null) {
                    // If no default has been set, this call throws, so the assignment after it is
                    // never reached.
                    Intrinsics.throwUninitializedPropertyAccessException("defaultProvider");
                    provider = null;
                }
            }
            // instanceof is also false for null, so result stays null only when no provider was
            // found, and the shared MissingProviderException is then thrown.
            if (provider instanceof TokenProvider) {
                result = provider;
            }
            if (result == null) {
                throw MissingProviderException.instance;
            }
            return result;
        } catch (Throwable thrown) {
            // Anything thrown, including the checked MissingProviderException, is rethrown
            // unchanged even though this method declares no throws clause.
            throw sneakyThrow(thrown);
        }
    }

    public final void init(Context appContext, CoroutineDispatchers coroutineDispatchers) {
        Intrinsics.checkNotNullParameter(appContext, "appContext");
        Intrinsics.checkNotNullParameter(coroutineDispatchers, "coroutineDispatchers");
        SecureStorage.instance.init(appContext, coroutineDispatchers);
    }

    public final void setDefaultProvider(TokenProvider defaultProvider) {
        Intrinsics.checkNotNullParameter(defaultProvider, "defaultProvider");
        ProviderRegistry.defaultProvider = defaultProvider;
    }

    // Rethrows a checked exception without declaring it.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }

    static final class ProviderFactory extends Lambda implements Function0 {
        public static final ProviderFactory instance = new ProviderFactory();

        ProviderFactory() {
            super(0);
        }

        /**
         * Builds a SecurePrefsProvider over the encrypted credentials preferences; opening that
         * store needs SecureStorage.init to have run.
         */
        @Override
        public final SecurePrefsProvider invoke() {
            return 
            new SecurePrefsProvider(SecureStorage.instance.getCredentialsPrefs());
        }
    }
}
