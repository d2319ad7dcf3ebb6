package app.http;

import et.Intrinsics;

import zv.m_2;

/**
 * Bearer token handling
 */
public abstract class BearerTokens {
    
    /**
     * Prefixes [token] with "Bearer " if not already present
     */
    public static final String withBearerPrefix(String token) {
        Intrinsics.g(token, "token");
        String result = token;
        // The token comes back unchanged when this check holds. Otherwise "Bearer " with its
        // trailing space is prepended.
        if (!m_2.M(token, "Bearer ", false, 2, null)) {
            result = "Bearer " + token;
        }
        return result;
    }
}
