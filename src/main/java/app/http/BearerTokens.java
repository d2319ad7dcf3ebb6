package app.http;

import kotlin.jvm.internal.Intrinsics;

import kotlin.text.StringsKt;

/**
 * Bearer token handling
 */
public abstract class BearerTokens {
    
    /**
     * Prefixes [token] with "Bearer " if not already present
     */
    public static final String withBearerPrefix(String token) {
        Intrinsics.checkNotNullParameter(token, "token");
        String result = token;
        // The token comes back unchanged when this check holds. Otherwise "Bearer " with its
        // trailing space is prepended.
        if (!StringsKt.startsWith(token, "Bearer ", false)) {
            result = "Bearer " + token;
        }
        return result;
    }
}
