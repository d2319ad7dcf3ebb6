/*
 * Wraps an access token as an AuthResponse2 and strips the "Bearer " prefix at construction, so
 * getToken returns the bare value.
 */
package auth;

import authcore.AuthResponse2;
import authcore.CustomActionData;

import kotlin.text.StringsKt;

public final class BearerToken implements AuthResponse2 {

    private final String token;

    public BearerToken(String token) {
        // The match is case-sensitive (ignoreCase false) and removes every occurrence, not just a
        // leading one. For example, "Bearer abc" becomes "abc".
        this.token = StringsKt.replace(token, "Bearer ", "", false);
    }

    @Override
    public CustomActionData getCustomActionData() {
        return AuthResponse2.DefaultImpls.getCustomActionData(this);
    }

    @Override
    public String getToken() {
        return this.token;
    }
}
