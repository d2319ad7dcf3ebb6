/*
 * Single shared locator that forwards to two other singletons: the auth repository comes from
 * AuthConfig.instance and the token repository from ProviderRegistry.instance. Both are looked up
 * again on each call.
 */
package app.cookies;

import app.credentials.ProviderRegistry;

import app.tokens.TokenRepository;

import auth.token.TokenProvider;

import auth2.AuthConfig;

public final class ServiceLocator {
    public static final ServiceLocator INSTANCE = new ServiceLocator();

    private ServiceLocator() {}   // Prevent instantiation

    public final TokenProvider getAuthRepository() {
        return AuthConfig.instance.getApi();
    }

    public final TokenRepository getTracker() {
        return ProviderRegistry.instance.getTokenRepository();
    }
}
