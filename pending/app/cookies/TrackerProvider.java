package app.cookies;

import app.tokens.TokenRepository;

public abstract class TrackerProvider implements qs.a_2 {
    /**
     * Each call goes back to ServiceLocator; the result is cast to TokenRepository.
     */
    public static TokenRepository provide() {
        return (TokenRepository) jr.d_2.d(ServiceLocator.INSTANCE.getTracker());
    }
}
