/*
 * Creates the TokenStore that ElraTecConfig caches lazily, from the Application stored by
 * initialize; if initialize has not run, invoke throws UninitializedPropertyAccessException
 * instead of passing null on.
 */
package app.brivavex;

import android.app.Application;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import auth4.TokenStore;

final class AuthServiceFactory extends Lambda implements Function0 {
    public static final AuthServiceFactory INSTANCE = new AuthServiceFactory();

    AuthServiceFactory() {
        // Arity 0 fits Function0 for LazyKt.lazy.
        super(0);
    }

    @Override
    public final TokenStore invoke() {
        Application application;
        Application appContext = ElraTecConfig.getAppContext();
        if (appContext == null) {
            Intrinsics.throwUninitializedPropertyAccessException("appContext");
            application = null;
        } else {
            application = appContext;
        }
        return new TokenStore(application);
    }
}
