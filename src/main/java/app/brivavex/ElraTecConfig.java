/*
 * Holds process-wide configuration in static fields, which initialize fills. It stores the
 * application, a client id read from string resources, the language source, the test and auto-sync
 * flags, and the registration source, type and platform. The TokenStore and AuthRepository are
 * built by the two factories on first access and then reused. Both factories read appContext from
 * here, and the repository also reads languageSource, so initialize must run before either getter.
 * initializeWithDefaults swaps in defaults for the mask bits that are set and then calls
 * initialize.
 */
package app.brivavex;

import android.app.Application;

import kotlin.jvm.internal.Intrinsics;

import java.util.Locale;

import kotlin.Lazy;
import kotlin.LazyKt;

import app.error.AuthRepository;

import auth4.TokenStore;

public final class ElraTecConfig {
    private static Application appContext = null;
    public static final ElraTecConfig instance = new ElraTecConfig();
    private static boolean testMode = false;
    /**
     * Kotlin's default lazy is synchronized, so concurrent first calls build only one TokenStore,
     * and building the AuthRepository fetches this value as well.
     */
    private static final Lazy authServiceLazy = LazyKt.lazy(AuthServiceFactory.INSTANCE);
    private static final Lazy authRepositoryLazy = LazyKt.lazy(AuthRepositoryFactory.INSTANCE);
    private static LanguageSource languageSource;
    private static boolean autoSync = true;
    /**
     * This is public and null until initialize runs, and getClientId throws while it is unset.
     */
    public static String clientId;
    private static String registerSource = "";
    private static String registerType = "sign-up";
    private static String registerPlatform = "android";

    public interface LanguageSource {
        String getLanguage();
    }

    private ElraTecConfig() {
    }

    public final boolean isTestMode() {
        return testMode;
    }

    public final boolean isAutoSync() {
        return autoSync;
    }

    public final TokenStore getAuthService() {
        return (TokenStore) authServiceLazy.getValue();
    }

    public final AuthRepository getAuthRepository() {
        return (AuthRepository) authRepositoryLazy.getValue();
    }

    /**
     * Each set mask bit replaces one argument with a default: 4 forces autoSync true, and 8 uses
     * the device language. Bits 16, 32 and 64 keep the registerSource, registerType and
     * registerPlatform currently stored. Example: mask 40 (8 + 32) keeps the passed autoSync but
     * takes the locale language and the stored registerType.
     */
    public static void initializeWithDefaults(ElraTecConfig elraTecConfig, Application application, boolean testMode, boolean autoSync, LanguageSource languageSource, String registerSource, String registerType, String registerPlatform, int mask, Object marker) {
        if ((mask & 4) != 0) {
            autoSync = true;
        }
        if ((mask & 8) != 0) {
            languageSource = new LanguageSource() {
                @Override
                public String getLanguage() {
                    // The language is read on every call, so it follows locale changes made after
                    // initialize.
                    String language = Locale.getDefault().getLanguage();
                    return language;
                }
            };
        }
        if ((mask & 16) != 0) {
            registerSource = ElraTecConfig.registerSource;
        }
        if ((mask & 32) != 0) {
            registerType = ElraTecConfig.registerType;
        }
        if ((mask & 64) != 0) {
            registerPlatform = ElraTecConfig.registerPlatform;
        }
        elraTecConfig.initialize(application, testMode, autoSync, languageSource, registerSource, registerType, registerPlatform);
    }

    public final String getClientId() {
        String value = clientId;
        if (value != null) {
            return value;
        }
        Intrinsics.throwUninitializedPropertyAccessException("clientId");
        return null;
    }

    public final void setClientId(String value) {
        Intrinsics.checkNotNullParameter(value, "<set-?>");
        clientId = value;
    }

    public static final LanguageSource getLanguageSource() {
        return languageSource;
    }

    public final String getRegisterSource() {
        return registerSource;
    }

    public final String getRegisterType() {
        return registerType;
    }

    public final String getRegisterPlatform() {
        return registerPlatform;
    }

    /**
     * All null checks run before any field is written, so a null argument leaves the old
     * configuration intact. A later call overwrites every field, but a TokenStore or
     * AuthRepository that was already built is not rebuilt.
     */
    public final void initialize(Application appContext, boolean testMode, boolean autoSync, LanguageSource languageSource, String registerSource, String registerType, String registerPlatform) {
        Intrinsics.checkNotNullParameter(appContext, "appContext");
        Intrinsics.checkNotNullParameter(languageSource, "languageSource");
        Intrinsics.checkNotNullParameter(registerSource, "registerSource");
        Intrinsics.checkNotNullParameter(registerType, "registerType");
        Intrinsics.checkNotNullParameter(registerPlatform, "registerPlatform");
        ElraTecConfig.appContext = appContext;
        // The client id is read from resources through the given application on each initialize.
        instance.setClientId(appContext.getString(StringResources.clientIdString));
        ElraTecConfig.languageSource = languageSource;
        ElraTecConfig.testMode = testMode;
        ElraTecConfig.autoSync = autoSync;
        ElraTecConfig.registerSource = registerSource;
        ElraTecConfig.registerType = registerType;
        ElraTecConfig.registerPlatform = registerPlatform;
    }

    public static final Application getAppContext() {
        return appContext;
    }
}
