package profile;

import com.cysanix.fs2.profile.core.data.ProfileRepository;

import app.util.CoroutineDispatchers;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.Lambda;

final class ProfileRepositoryProvider extends Lambda implements Function0 {

    public static final ProfileRepositoryProvider INSTANCE = new ProfileRepositoryProvider();

    ProfileRepositoryProvider() {
        super(0);
    }

    @Override
    public final ProfileRepository invoke() {
        ProfileModule profileModule = ProfileModule.INSTANCE;
        // Triggers the auth provider and profile service lazies. The third constructor argument
        // is the default dispatchers.
        return new ProfileRepository(ProfileModule.access$getAuthProvider(profileModule), ProfileModule.access$getProfileService(profileModule), new CoroutineDispatchers());
    }
}
