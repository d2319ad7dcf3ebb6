/*
 * Computes the value of ProfileModule's client preferences repository lazy by combining the cached
 * preferences service with the dispatchers that configure stored.
 */
package profile;

import com.cysanix.fs2.profile.core.data.ClientPreferencesRepository;
import com.cysanix.fs2.profile.core.data.ClientPreferencesService;

import app.util.CoroutineDispatchers;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

final class ClientPreferencesRepositoryProvider extends Lambda implements Function0 {

    public static final ClientPreferencesRepositoryProvider INSTANCE = new ClientPreferencesRepositoryProvider();

    ClientPreferencesRepositoryProvider() {
        super(0);
    }

    @Override
    public final ClientPreferencesRepository invoke() {
        ProfileModule profileModule = ProfileModule.INSTANCE;
        // Goes through the service lazy, so the service is built on first use here and shared with
        // any other caller.
        ClientPreferencesService service = ProfileModule.access$provideClientPreferencesService(profileModule);
        CoroutineDispatchers dispatchers = ProfileModule.getDispatchers$profile_core_release();
        // dispatchers is set only by configure; before that call this throws
        // UninitializedPropertyAccessException instead of building a repository.
        if (dispatchers == null) {
            Intrinsics.throwUninitializedPropertyAccessException("dispatchers");
            dispatchers = null;
        }
        return ProfileModule.access$createClientPreferencesRepository(profileModule, service, dispatchers);
    }
}
