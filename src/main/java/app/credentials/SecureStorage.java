/*
 * Owns the encrypted credentials store and the token DataStore, and builds both lazily from a
 * context and dispatchers that init saves in static fields. init must run before the first
 * getCredentialsPrefs or getTokenRepository call, because the factories throw an
 * uninitialized-property exception while either value is still null. The credentials store is an
 * EncryptedSharedPreferences file protected by an AES-256-GCM master key in the Android keystore.
 * The token repository wraps a Preferences DataStore that moves in an older SharedPreferences file
 * of the same name the first time it is read. Each lazy value is built once and then shared.
 */
package app.credentials;

import android.content.Context;
import android.security.keystore.KeyGenParameterSpec;

import androidx.datastore.core.DataStore;
import androidx.security.crypto.EncryptedSharedPreferences;
import androidx.security.crypto.MasterKey;

import app.tokens.TokenRepository;
import app.tokens.TokenRepositoryImpl;
import app.util.CoroutineDispatchers;

import java.util.List;

import kotlin.Lazy;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.PropertyReference1Impl;
import kotlin.jvm.internal.Reflection;
import kotlin.properties.ReadOnlyProperty;
import kotlin.reflect.KProperty;

import kotlin.LazyKt;

public final class SecureStorage {
    public static final SecureStorage instance = new SecureStorage();
    /**
     * The delegate runs the DataStore's work on the IO dispatcher under a SupervisorJob, so a
     * failing child job does not cancel the store's scope.
     */
    private static final ReadOnlyProperty tokenStorePrefs = androidx.datastore.preferences.PreferenceDataStoreDelegateKt.preferencesDataStore("TOKEN_STORE_PREFS", null, TokenStoreMigrations.instance, kotlinx.coroutines.CoroutineScopeKt.CoroutineScope(kotlinx.coroutines.Dispatchers.getIO().plus(kotlinx.coroutines.SupervisorKt.SupervisorJob((kotlinx.coroutines.Job) null))));
    static final KProperty[] delegates; 
    private static final Lazy credentialsPrefsLazy = LazyKt.lazy(EncryptedPrefsFactory.instance);
    private static final Lazy tokenRepositoryLazy = LazyKt.lazy(TokenRepositoryFactory.instance);
    private static CoroutineDispatchers coroutineDispatchers;
    private static Context appContext;

    static {
        // The delegate's getValue needs a KProperty; this reflective reference describes the
        // extension property the delegate backs, and getTokenDataStore passes it as delegates[0].
        delegates = new KProperty[]{Reflection.property1(new PropertyReference1Impl(SecureStorage.class, "preferencesDataStore", "getPreferencesDataStore(Landroid/content/Context;)Landroidx/datastore/core/DataStore;", 0))};
    }

    private SecureStorage() {
    }

    public static final Context getAppContext() {
        return appContext;
    }

    public static final CoroutineDispatchers getCoroutineDispatchers() {
        return coroutineDispatchers;
    }

    /**
     * Static bridges let the nested factory classes reach the private instance methods below.
     */
    public static final KeyGenParameterSpec getMasterKeySpec(SecureStorage storage) {
        return storage.createMasterKeySpec();
    }

    public static final DataStore getTokenDataStoreFor(SecureStorage storage, Context context) {
        return storage.getTokenDataStore(context);
    }

    private final KeyGenParameterSpec createMasterKeySpec() {
        // Purpose 3 combines encrypt (1) and decrypt (2). The spec asks for a 256-bit GCM key with
        // no padding under the alias MasterKey.Builder uses by default, which the builder requires
        // the spec's alias to match.
        KeyGenParameterSpec build = new 
        KeyGenParameterSpec.Builder("_androidx_security_master_key_", 3)
        .setBlockModes("GCM").setEncryptionPaddings("NoPadding").setKeySize(256).build();
        Intrinsics.checkNotNullExpressionValue(build, "Builder(DEFAULT_MASTER_K\u2026IZE)\n            .build()");
        return build;
    }

    private final DataStore getTokenDataStore(Context context) {
        // Reads through the delegate, which creates the DataStore on first access.
        return (DataStore) 
        tokenStorePrefs.getValue(context, delegates[0]);
    }

    public final EncryptedSharedPreferences getCredentialsPrefs() {
        return (EncryptedSharedPreferences) 
        credentialsPrefsLazy.getValue();
    }

    public final TokenRepository getTokenRepository() {
        return (TokenRepository) 
        tokenRepositoryLazy.getValue();
    }

    public final void init(Context appContext, CoroutineDispatchers coroutineDispatchers) {
        Intrinsics.checkNotNullParameter(appContext, "appContext");
        Intrinsics.checkNotNullParameter(coroutineDispatchers, "coroutineDispatchers");
        SecureStorage.appContext = appContext;
        SecureStorage.coroutineDispatchers = coroutineDispatchers;
    }
    private static final class TokenStoreMigrations extends Lambda implements Function1 { 
        public static final TokenStoreMigrations instance = new TokenStoreMigrations();

        TokenStoreMigrations() {
            super(1);
        }

        public final List toTokenStoreList(Context it) {
            Intrinsics.checkNotNullParameter(it, "it");
            // The migration runs on the first read of the DataStore and moves the values of the
            // SharedPreferences file of the same name into it.
            return kotlin.collections.CollectionsKt.listOf(androidx.datastore.preferences.SharedPreferencesMigrationKt.SharedPreferencesMigration(it, "TOKEN_STORE_PREFS"));
        }

        @Override
        public Object invoke(Object p1) {
            return toTokenStoreList((Context) p1);
        }
    }

    private static final class EncryptedPrefsFactory extends Lambda implements Function0 {
        public static final EncryptedPrefsFactory instance = new EncryptedPrefsFactory();

        EncryptedPrefsFactory() {
            super(0);
        }

        @Override
        public final EncryptedSharedPreferences invoke() {
            Context context = SecureStorage.getAppContext();
            Context prefsContext = null;
            // Reading the context before init has stored one throws here.
            if (context == null) {
                Intrinsics.throwUninitializedPropertyAccessException("appContext");
                context = null;
            }
            MasterKey.Builder builder = new MasterKey.Builder(context);
            builder.setKeyGenParameterSpec(SecureStorage.getMasterKeySpec(SecureStorage.instance));
            Context currentContext = SecureStorage.getAppContext();
            if (currentContext == null) {
                Intrinsics.throwUninitializedPropertyAccessException("appContext");
            } else {
                prefsContext = currentContext;
            }
            try {
            // Opens or creates "CREDENTIALS_STORE_PREFS". Keys use deterministic AES-256-SIV so
            // the same key always encrypts to the same name and can be looked up, while values use
            // AES-256-GCM; the master key is built here.
            return (EncryptedSharedPreferences) EncryptedSharedPreferences.create(prefsContext, "CREDENTIALS_STORE_PREFS", builder.build(),
                    EncryptedSharedPreferences.PrefKeyEncryptionScheme.AES256_SIV,
                    EncryptedSharedPreferences.PrefValueEncryptionScheme.AES256_GCM);
            } catch (java.security.GeneralSecurityException | java.io.IOException e) {
                // The Java compiler wants the key store failures handled; they end the lookup.
                throw new IllegalStateException(e);
            }
        }
    }

    private static final class TokenRepositoryFactory extends Lambda implements Function0 { 
        public static final TokenRepositoryFactory instance = new TokenRepositoryFactory();

        TokenRepositoryFactory() {
            super(0);
        }

        @Override
        public final TokenRepositoryImpl invoke() {
            SecureStorage storage = SecureStorage.instance;
            Context context = SecureStorage.getAppContext();
            CoroutineDispatchers dispatchers = null;
            if (context == null) {
                Intrinsics.throwUninitializedPropertyAccessException("appContext");
                context = null;
            }
            // The DataStore needs the context and the repository needs the dispatchers; if either
            // is still null, the factory throws before a repository is built.
            DataStore access = SecureStorage.getTokenDataStoreFor(storage, context);
            CoroutineDispatchers currentDispatchers = SecureStorage.getCoroutineDispatchers();
            if (currentDispatchers == null) {
                Intrinsics.throwUninitializedPropertyAccessException("coroutineDispatchers");
            } else {
                dispatchers = currentDispatchers;
            }
            return new 
            TokenRepositoryImpl(access, dispatchers); 
        }
    }
}
