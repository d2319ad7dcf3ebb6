package app.brivavex;

import android.app.Application;

import dt.Function0;

import et.Intrinsics;
import et.Lambda;

import auth4.TokenStore;

/**
 * Builds the TokenStore from the application context, which initialize must have stored first.
 */
final class AuthServiceFactory extends Lambda implements Function0 {
    public static final AuthServiceFactory INSTANCE = new AuthServiceFactory();

    AuthServiceFactory() {
        super(0);
    }

    @Override
    public final TokenStore invoke() {
        Application application;
        Application appContext = ElraTecConfig.getAppContext();
        // Reached if the auth service is requested before initialize.
        if (appContext == null) {
            Intrinsics.u("appContext");
            application = null;
        } else {
            application = appContext;
        }
        return new TokenStore(application);
    }
}
