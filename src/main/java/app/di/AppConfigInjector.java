/*
 * Static helper that sets an App's dispatchers field to the given CoroutineDispatchers instance.
 */
package app.di;

import app.util.CoroutineDispatchers;

import com.cysanix.rugby.premiership.common.App;

public abstract class AppConfigInjector {
    public static void setConfig(App instance, CoroutineDispatchers config) {
        instance.dispatchers = config;
    }
}
