/*
 * Static accessor forwarding BridgeRegistry's BridgeDataSource through DependencyModule on each
 * call; a null result throws NullPointerException.
 */
package app.di2;

import bridge.BridgeDataSource;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * Generated-style injection wrapper for `DependencyModule.provideSettings`.
 */

public abstract class SettingsInjector implements Factory {

    public static BridgeDataSource settings() {
        return (BridgeDataSource) Preconditions.checkNotNullFromProvides(DependencyModule.INSTANCE.provideSettings());
    }
}
