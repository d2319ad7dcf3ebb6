/*
 * Static accessor for the bridge client id, read from the given context's string resources on each
 * call; a null result throws NullPointerException.
 */
package app.di2;

import android.content.Context;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * Generated-style injection wrapper for `DependencyModule.provideBridgeClientId`.
 */

public abstract class BridgeClientIdInjector implements Factory {

    public static String bridgeClientId(Context app) {
        return (String) Preconditions.checkNotNullFromProvides(DependencyModule.INSTANCE.provideBridgeClientId(app));
    }
}
