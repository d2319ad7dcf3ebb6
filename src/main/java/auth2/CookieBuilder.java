/*
 * Formats SSO token cookies as name=value strings. The name is the client id followed by _sso_at
 * for access tokens or _sso_rt for refresh tokens, with _stage added when stage is true. For
 * example, client id abc, stage true and token t1 give abc_sso_at_stage=t1. The token is appended
 * unchanged.
 */
package auth2;

import kotlin.jvm.internal.Intrinsics;

public abstract class CookieBuilder {
    public static final String buildAccessTokenCookie(String clientId, boolean stage, String token) {
        Intrinsics.checkNotNullParameter(clientId, "clientId");
        Intrinsics.checkNotNullParameter(token, "token");
        StringBuilder nameBuilder = new StringBuilder();
        nameBuilder.append(clientId);
        nameBuilder.append("_sso_at");
        String name = nameBuilder.toString();
        if (stage) {
            name = name + "_stage";
        }
        StringBuilder cookieBuilder = new StringBuilder();
        cookieBuilder.append(name);
        cookieBuilder.append('=');
        cookieBuilder.append(token);
        return cookieBuilder.toString();
    }

    /**
     * Built the same way as the access-token cookie, with a different suffix; abc, false and r9
     * give abc_sso_rt=r9.
     */
    public static final String buildRefreshTokenCookie(String clientId, boolean stage, String token) {
        Intrinsics.checkNotNullParameter(clientId, "clientId");
        Intrinsics.checkNotNullParameter(token, "token");
        StringBuilder nameBuilder = new StringBuilder();
        nameBuilder.append(clientId);
        nameBuilder.append("_sso_rt");
        String name = nameBuilder.toString();
        if (stage) {
            name = name + "_stage";
        }
        StringBuilder cookieBuilder = new StringBuilder();
        cookieBuilder.append(name);
        cookieBuilder.append('=');
        cookieBuilder.append(token);
        return cookieBuilder.toString();
    }
}
