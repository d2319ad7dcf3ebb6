package app.region;

import kotlin.text.StringsKt;

public abstract class BearerAuth {
    public static final String toBearerToken(String token) {
        // Prepends "Bearer " only when StringsKt.startsWith$default returns false, so a matching token is returned
        // unchanged.
        return !StringsKt.startsWith(token, "Bearer ", false) ? "Bearer " + token : token;
    }
}
