package profile;

import com.cysanix.fs2.auth.ElratecAuthProvider;

import kotlin.jvm.functions.Function0;

import app.credentials.ProviderRegistry;

import kotlin.jvm.internal.Lambda;

final class ElratecAuthProviderFactory extends Lambda implements Function0 {

    public static final ElratecAuthProviderFactory INSTANCE = new ElratecAuthProviderFactory();

    ElratecAuthProviderFactory() {
        super(0);
    }

    @Override
    public final ElratecAuthProvider invoke() {
        // Looks up the provider registered under the DefaultAuthProvider key. The entry must be a
        // ElratecAuthProvider or the cast fails.
        return (ElratecAuthProvider) ProviderRegistry.instance.getProvider(DefaultAuthProvider.INSTANCE);
    }
}
