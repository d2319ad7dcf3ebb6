/*
 * Registers routes on StubServer that answer login, token refresh and account calls from the
 * accounts array in Store. Refresh tokens and the anonymous-session counter are static fields, so
 * every server in the process shares them. A token request goes through token(), which builds its
 * reply with tokens(). Later calls find their account by decoding the bearer token's sub claim in
 * account(), and CmsHandlers uses userKey() to tell voters apart. Password, e-mail and
 * registration changes edit or add the stored JSON objects in place, so they last as long as the
 * Store does.
 */
package stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.nio.charset.StandardCharsets;
import java.util.Base64;
import java.util.HashMap;
import java.util.Map;

import static stubserver.StubServer.Reply;
import static stubserver.StubServer.Req;

/**
 * Stands in for the account services: the OAuth token endpoint and user calls (fs2 AuthService,
 * app.auth2.AuthApi: auth.service.example), social login (social-auth.service.example) and the
 * club sign-in services (green4-, purpose-, sports-alliance-, mpp-, stream-auth). Accounts start
 * from accounts.json ([{email, password, id, alias, forename, surname, verified, profileComplete}]: the
 * profile's field names); register adds one. Tokens are unsigned JWTs carrying the "authorities" claim
 * the app reads; an anonymous session's "sub" is a short id ("a1", ...) that its refreshed tokens keep.
 */
final class AuthHandlers {
    /** refresh token -> account id (or the anonymous session's id). */
    private static final Map<String, String> refreshTokens = new HashMap<>();
    private static int anonymousSessions;

    static void register(StubServer s) {
        Store st = s.store;
        String auth = "auth\\..*";
        s.route(auth, "POST", "oauth/token", r -> token(st, r));
        s.route(auth, "GET", "oauth/check_token", r -> account(st, r) == null
                ? Reply.error(401, "ACCESS_TOKEN_EXPIRED", "Token not valid") : status("success", null));
        s.route(auth, "POST", "users/me/resendVerification", r -> account(st, r) == null
                ? Reply.error(401, "ACCESS_TOKEN_EXPIRED", "Token not valid") : status("success", null));
        s.route(auth, "POST", "users/me/changePassword", r -> {
            JsonObject a = account(st, r), b = r.json();
            if (a == null) return Reply.error(401, "ACCESS_TOKEN_EXPIRED", "Token not valid");
            if (!a.get("password").getAsString().equals(b.get("oldPassword").getAsString()))
                return Reply.error(401, "PASSWORD_INCORRECT", "The password is incorrect");
            a.add("password", b.get("newPassword"));
            return status("success", "password changed");
        });
        s.route(auth, "POST", "users/me/changeEmail", r -> {
            JsonObject a = account(st, r), b = r.json();
            if (a == null) return Reply.error(401, "ACCESS_TOKEN_EXPIRED", "Token not valid");
            if (!a.get("password").getAsString().equals(b.get("password").getAsString()))
                return Reply.error(401, "PASSWORD_INCORRECT", "The password is incorrect");
            a.add("email", b.get("email"));
            return status("success", "email changed");
        });
        s.route(auth, "POST", "users/forgotPassword", r -> st.find("accounts", "email", r.json().get("email").getAsString()) == null
                ? Reply.error(404, "USER_NOT_FOUND", "No such user") : status("success", null));
        s.route(auth, "GET", "users/public/{ids}", r -> {
            JsonArray out = new JsonArray();
            for (String id : r.p("ids").split(",")) {
                JsonObject a = st.find("accounts", "id", id);
                if (a == null) continue;
                JsonObject u = new JsonObject();
                u.addProperty("id", id); u.add("screenName", a.get("alias"));
                out.add(u);
            }
            return RugbyHandlers.ok(out);
        });
        s.route("social-auth\\..*", "POST", "v1/auth/sociallogin", r -> {
            JsonObject b = r.json(), t = tokens(socialAccount(st, b.get("providerName").getAsString(), b.get("providerToken").getAsString()));
            JsonObject out = new JsonObject();
            for (String k : new String[]{"access_token", "token_type", "refresh_token"}) out.add(k, t.get(k));
            return RugbyHandlers.ok(out);
        });
        // Club sign-in services: each checks the same accounts and answers with its own field name.
        s.route("green4-auth\\..*", "POST", "Umbraco/Api/AuthenticationWebApi/Login",
                r -> club(st, r.form.get("username"), r.form.get("password"), "JWTToken", false));
        s.route("purpose-auth\\..*", "POST", "jwt-api/login", r -> club(st, r.json().get("email_or_username").getAsString(),
                r.json().get("password").getAsString(), "token", false));
        s.route("mpp-auth\\..*", "POST", "api/login", r -> club(st, r.json().get("email").getAsString(),
                r.json().get("password").getAsString(), "token", false));
        s.route("stream-auth\\..*", "POST", "api/session/login", r -> club(st, r.json().get("username").getAsString(),
                r.json().get("password").getAsString(), "sessionId", false));
        s.route("sports-alliance-auth\\..*", "POST", "v1/login", r -> club(st, r.json().get("email").getAsString(),
                r.json().get("password").getAsString(), "accessToken", true));
        s.route("sports-alliance-auth\\..*", "POST", "v1/login/elratec", r -> {
            String email = emailOf(r.json().get("token").getAsString());
            if (email == null) return Reply.error(401, "BAD_CREDENTIALS", "Unknown token");
            JsonObject t = tokens(st.find("accounts", "email", email)), out = new JsonObject();
            out.add("accessToken", t.get("access_token")); out.add("tokenType", t.get("token_type"));
            out.add("refreshToken", t.get("refresh_token")); out.add("expiresIn", t.get("expires_in"));
            out.add("scope", t.get("scope")); out.add("jti", t.get("jti"));
            return RugbyHandlers.ok(out);
        });
        s.route("sports-alliance-auth\\..*", "POST", "v1/authentication/socialsignin/{optaId}", r -> {
            JsonObject a = socialAccount(st, r.form.get("SocialProvider"), r.form.get("Email")), out = new JsonObject();
            out.add("accessToken", tokens(a).get("access_token"));
            return RugbyHandlers.ok(out);
        });
    }

    private static Reply token(Store st, Req r) {
        Map<String, String> f = r.form;
        String grant = String.valueOf(f.get("grant_type"));
        switch (grant) {
            case "password": {
                JsonObject a = st.find("accounts", "email", f.get("username"));
                if (a == null) return Reply.error(404, "USER_NOT_FOUND", "No account for " + f.get("username"));
                if (!a.get("password").getAsString().equals(f.get("password")))
                    return Reply.error(401, "PASSWORD_INCORRECT", "The password is incorrect");
                return Reply.ok(tokens(a));
            }
            case "register": {
                if (st.find("accounts", "email", f.get("username")) != null)
                    return Reply.error(400, "ACCOUNT_EXISTS", f.get("username") + " is already in use");
                JsonObject a = new JsonObject();
                a.addProperty("email", f.get("username")); a.addProperty("password", f.get("password"));
                a.addProperty("id", "u" + st.nextId()); a.addProperty("verified", false); a.addProperty("profileComplete", false);
                st.array("accounts").add(a);
                return Reply.ok(tokens(a));
            }
            case "anonymous": case "guest":
                return Reply.ok(tokens(null));
            case "refresh_token": {
                // Removing the entry makes each refresh token work only once: the reply carries a
                // new one, and sending the old one again gives REFRESH_TOKEN_INVALID.
                String id = refreshTokens.remove(String.valueOf(f.get("refresh_token")));
                if (id == null) return Reply.error(400, "REFRESH_TOKEN_INVALID", "Unknown refresh token");
                return Reply.ok(tokens(st.find("accounts", "id", id), id));
            }
            default:
                return Reply.error(400, "GRANT_TYPE_MISSING", "Unsupported grant_type " + grant);
        }
    }

    /** A token response for account a (null: anonymous), remembering its refresh token. */
    static JsonObject tokens(JsonObject a) {
        return tokens(a, a == null ? "a" + ++anonymousSessions : null);
    }

    /** As tokens(a); an anonymous session (a null) keeps the id anonymousId. */
    private static JsonObject tokens(JsonObject a, String anonymousId) {
        long now = System.currentTimeMillis() / 1000;
        String email = a == null ? "" : a.get("email").getAsString();
        JsonArray roles = new JsonArray();
        if (a == null) roles.add("ROLE_ANONYMOUS_*");
        else {
            roles.add("ROLE_USER_*");
            if (is(a, "verified")) roles.add("ROLE_VERIFIED_*");
            if (is(a, "profileComplete")) roles.add("ROLE_PROFILECOMPLETE_*");
        }
        String jti = "t" + now + "-" + refreshTokens.size();
        String id = a == null ? anonymousId : a.get("id").getAsString();
        String refresh = jwt(email, id, new JsonArray(), now + 30 * 86400, jti + "r");
        refreshTokens.put(refresh, id);
        JsonObject t = new JsonObject();
        t.addProperty("access_token", jwt(email, id, roles, now + 3600, jti));
        t.addProperty("token_type", "bearer");
        t.addProperty("refresh_token", refresh);
        t.addProperty("expires_in", 3600);
        t.addProperty("scope", "read write");
        t.addProperty("jti", jti);
        return t;
    }

    private static String jwt(String email, String id, JsonArray roles, long exp, String jti) {
        JsonObject p = new JsonObject();
        p.addProperty("user_name", email); p.addProperty("sub", id); p.add("authorities", roles);
        p.addProperty("exp", exp); p.addProperty("jti", jti);
        Base64.Encoder b = Base64.getUrlEncoder().withoutPadding();
        // The header names alg none and the third part is a fixed string, so no key is involved.
        // claim() reads only the payload part, and that is how tokens from this server are read
        // back.
        return b.encodeToString("{\"alg\":\"none\",\"typ\":\"JWT\"}".getBytes(StandardCharsets.UTF_8)) + "."
                + b.encodeToString(p.toString().getBytes(StandardCharsets.UTF_8)) + ".c3R1Yg";
    }

    /** The email in a token this server issued, or null. */
    static String emailOf(String token) {
        return claim(token, "user_name");
    }

    /** A claim of a token this server issued (empty counts as none), or null. */
    private static String claim(String token, String name) {
        try {
            String[] parts = token.replaceFirst("(?i)^bearer\\s+", "").split("\\.");
            JsonObject p = JsonParser.parseString(new String(Base64.getUrlDecoder().decode(parts[1]), StandardCharsets.UTF_8)).getAsJsonObject();
            String e = p.get(name).getAsString();
            return e.isEmpty() ? null : e;
        } catch (RuntimeException e) {
            return null;
        }
    }

    /** The account whose token the request carries (by its id, which a changed e-mail keeps), or null (also for anonymous tokens). */
    static JsonObject account(Store st, Req r) {
        String id = r.bearer() == null ? null : claim(r.bearer(), "sub");
        return id == null ? null : st.find("accounts", "id", id);
    }

    /** The user id for the request's token: the account id, an anonymous session's id, else the token itself (other issuers). */
    static String userKey(Store st, Req r) {
        JsonObject a = account(st, r);
        String sub = r.bearer() == null ? null : claim(r.bearer(), "sub");
        return a != null ? a.get("id").getAsString() : sub != null ? sub : String.valueOf(r.bearer());
    }

    private static JsonObject socialAccount(Store st, String provider, String key) {
        String email = provider + ":" + key;
        JsonObject a = st.find("accounts", "email", email);
        if (a == null) {
            a = new JsonObject();
            a.addProperty("email", email); a.addProperty("password", ""); a.addProperty("id", "u" + st.nextId());
            a.addProperty("verified", true); a.addProperty("profileComplete", false);
            st.array("accounts").add(a);
        }
        return a;
    }

    private static Reply club(Store st, String user, String password, String field, boolean wrapped) {
        JsonObject a = st.find("accounts", "email", user);
        if (a == null || !a.get("password").getAsString().equals(password))
            return Reply.error(401, "BAD_CREDENTIALS", "Wrong user name or password");
        JsonObject out = new JsonObject();
        out.add(field, tokens(a).get("access_token"));
        return wrapped ? RugbyHandlers.ok(out) : Reply.ok(out);
    }

    static Reply status(String status, String data) {
        JsonObject o = new JsonObject();
        o.addProperty("status", status);
        if (data != null) o.addProperty("data", data);
        return Reply.ok(o);
    }

    private static boolean is(JsonObject o, String k) {
        JsonElement e = o.get(k);
        return e != null && !e.isJsonNull() && e.getAsBoolean();
    }
}
