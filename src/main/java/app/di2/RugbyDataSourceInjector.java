/*
 * Static accessor forwarding AppConfig's RugbyDataSource through DependencyModule on each call;
 * Dagger's provides check throws NullPointerException on a null result.
 */
package app.di2;

import com.cysanix.rugby.core.data.providers.RugbyDataSource;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * Generated-style injection wrapper for `DependencyModule.provideRugbyDataSource`.
 */

public abstract class RugbyDataSourceInjector implements Factory {

    public static RugbyDataSource rugbyDataSource() {
        return (RugbyDataSource) Preconditions.checkNotNullFromProvides(DependencyModule.INSTANCE.provideRugbyDataSource());
    }
}
