/*
 * Stateless singleton key under which the profile code looks up its auth provider in the shared
 * provider registry.
 */
package profile;

import app.credentials.ProviderKey;

public final class DefaultAuthProvider implements ProviderKey {

    public static final DefaultAuthProvider INSTANCE = new DefaultAuthProvider();

    private DefaultAuthProvider() {
    }
}
