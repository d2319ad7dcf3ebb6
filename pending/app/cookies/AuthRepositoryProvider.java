package app.cookies;

import auth.token.TokenProvider;

public abstract class AuthRepositoryProvider implements qs.a_2 {
    /**
     * Each call goes back to ServiceLocator; the result is cast to TokenProvider.
     */
    public static TokenProvider provide() {
        return (TokenProvider) jr.d_2.d(ServiceLocator.INSTANCE.getAuthRepository());
    }
}
