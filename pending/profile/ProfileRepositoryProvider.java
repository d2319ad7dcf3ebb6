package profile;

import com.cysanix.fs2.profile.core.data.ProfileRepository;

import functions.ActionCallback;

import runtime.Lambda;

final class ProfileRepositoryProvider extends Lambda implements ActionCallback {

    public static final ProfileRepositoryProvider INSTANCE = new ProfileRepositoryProvider();

    ProfileRepositoryProvider() {
        super(0);
    }

    @Override
    public final ProfileRepository invoke() {
        ProfileModule profileModule = ProfileModule.INSTANCE;
        // Triggers the auth provider and profile service lazies. The null and 4 leave the third
        // constructor argument at its default.
        return new ProfileRepository(ProfileModule.access$getAuthProvider(profileModule), ProfileModule.access$getProfileService(profileModule), null, 4, null);
    }
}
