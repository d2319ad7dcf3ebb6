/*
 * Computes the value of ProfileModule's client preferences service lazy by building a Retrofit
 * service for the module's configured base URL.
 */
package profile;

import com.cysanix.fs2.profile.core.data.ClientPreferencesService;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.Lambda;

final class ClientPreferencesServiceProvider extends Lambda implements Function0 {

    public static final ClientPreferencesServiceProvider INSTANCE = new ClientPreferencesServiceProvider();

    ClientPreferencesServiceProvider() {
        super(0);
    }

    @Override
    public final ClientPreferencesService invoke() {
        ProfileModule profileModule = ProfileModule.INSTANCE;
        // Reading the base URL throws IllegalStateException if configure has not set it yet,
        // because it is backed by a notNull delegate.
        return ProfileModule.access$buildClientPreferencesService(profileModule, ProfileModule.access$getBaseUrl(profileModule));
    }
}
