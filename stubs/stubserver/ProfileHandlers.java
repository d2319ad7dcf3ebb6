package stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import static stubserver.StubServer.Reply;
import static stubserver.StubServer.Req;

/**
 * Stands in for the profile service (fs2 ProfileService, profile.api.ProfileApi: profile.*) and the
 * client-preferences services (jallelix.ClientPreferencesApi, the fs2 and older ones). Profiles
 * are the account records of accounts.json (forename, surname, ...); contact preferences start
 * from contact-preferences.json (one record per client) and client preferences (favourite team etc.) from
 * client-preferences.json ({clientId, name, key, options: [{id, value, metadata}]}); what a user
 * sets is kept on the account (for an anonymous token, by the token).
 */
final class ProfileHandlers {
    private static final String[] PROFILE = {"alias", "forename", "surname", "email", "gender", "dob", "addressLine1",
            "addressLine2", "city", "region", "postalCode", "country", "homeTown", "profilePicture"};

    static void register(StubServer s) {
        Store st = s.store;
        String any = ".*";
        s.route(any, "GET", "v1/profile/me", r -> {
            JsonObject a = AuthHandlers.account(st, r);
            return a == null ? Reply.error(401, "ACCESS_TOKEN_EXPIRED", "Sign in first") : RugbyHandlers.ok(profile(a));
        });
        s.route(any, "PATCH", "v1/profile/me", r -> {
            JsonObject a = AuthHandlers.account(st, r);
            if (a == null) return Reply.error(401, "ACCESS_TOKEN_EXPIRED", "Sign in first");
            for (String k : PROFILE) if (r.json().has(k) && !r.json().get(k).isJsonNull() && !k.equals("email")) a.add(k, r.json().get(k));
            if (a.has("forename") && a.has("surname")) a.addProperty("profileComplete", true);
            return RugbyHandlers.ok(profile(a));
        });
        s.route(any, "GET", "v1/contactpreferences", r -> {
            JsonObject a = AuthHandlers.account(st, r);
            if (a == null) return Reply.error(401, "ACCESS_TOKEN_EXPIRED", "Sign in first");
            JsonArray out = st.array("contact-preferences").deepCopy();
            JsonObject mine = a.has("contactPreferences") ? a.getAsJsonObject("contactPreferences") : new JsonObject();
            for (JsonElement e : out) {
                JsonElement chosen = mine.get(RugbyHandlers.str(e.getAsJsonObject(), "client"));
                if (chosen != null) e.getAsJsonObject().add("preferences", chosen);
            }
            return RugbyHandlers.ok(out);
        });
        s.route(any, "POST", "v1/contactpreferences", r -> {
            JsonObject a = AuthHandlers.account(st, r);
            if (a == null) return Reply.error(401, "ACCESS_TOKEN_EXPIRED", "Sign in first");
            // Kept per client; "set" tells that the user has chosen.
            if (!a.has("contactPreferences")) a.add("contactPreferences", new JsonObject());
            JsonObject chosen = r.json();
            chosen.addProperty("set", true);
            a.getAsJsonObject("contactPreferences").add(String.valueOf(r.q("clientId")), chosen);
            return AuthHandlers.status("success", "saved");
        });
        s.route(any, "GET", "v1/clientpreferences", r -> {
            JsonArray out = new JsonArray();
            for (JsonElement e : st.array("client-preferences"))
                if (r.q("clientId") == null || r.q("clientId").equals(RugbyHandlers.str(e.getAsJsonObject(), "clientId"))) out.add(e);
            return RugbyHandlers.ok(out);
        });
        s.route(any, "GET", "v1/clientpreferences/{key}", r -> {
            JsonObject p = st.find("client-preferences", "key", r.p("key"));
            if (p == null) return Reply.error(404, "not_found", "no preference " + r.p("key"));
            JsonArray chosen = selections(st, r).getAsJsonArray(r.p("key"));
            JsonObject out = new JsonObject();
            out.addProperty("set", chosen != null && chosen.size() > 0); out.add("key", p.get("key"));
            JsonArray options = new JsonArray();
            for (JsonElement e : p.getAsJsonArray("options")) {
                JsonObject o = e.getAsJsonObject().deepCopy();
                o.addProperty("selected", chosen != null && chosen.contains(o.get("id")));
                options.add(o);
            }
            out.add("options", options);
            return RugbyHandlers.ok(out);
        });
        Handler set = r -> {
            if (r.bearer() == null) return Reply.error(401, "ACCESS_TOKEN_EXPIRED", "No token");
            JsonObject b = r.json();
            if (b.has("preferences")) {
                for (JsonElement e : b.getAsJsonArray("preferences"))
                    selections(st, r).add(e.getAsJsonObject().get("key").getAsString(), e.getAsJsonObject().get("selectedOptionIds"));
            } else {
                // Older clients send only option ids: each goes to the preference that offers it.
                for (JsonElement p : st.array("client-preferences")) {
                    JsonArray mine = new JsonArray();
                    for (JsonElement o : p.getAsJsonObject().getAsJsonArray("options"))
                        if (b.getAsJsonArray("selectedOptionIds").contains(o.getAsJsonObject().get("id"))) mine.add(o.getAsJsonObject().get("id"));
                    if (mine.size() > 0) selections(st, r).add(p.getAsJsonObject().get("key").getAsString(), mine);
                }
            }
            return AuthHandlers.status("success", "saved");
        };
        s.route(any, "POST", "v1/clientpreferences", set::handle);
        s.route(any, "POST", "v2/clientpreferences", set::handle);
    }

    private interface Handler { Reply handle(Req r) throws Exception; }

    /** The client preferences chosen by the request's user: kept on the account, or by token for an anonymous one. */
    private static JsonObject selections(Store st, Req r) {
        JsonObject a = AuthHandlers.account(st, r), anonymous = st.object("anonymous-preferences");
        if (a == null && r.bearer() == null) return new JsonObject();
        if (a == null && !anonymous.has(r.bearer())) anonymous.add(r.bearer(), new JsonObject());
        JsonObject owner = a != null ? a : anonymous.getAsJsonObject(r.bearer());
        if (!owner.has("clientPreferences")) owner.add("clientPreferences", new JsonObject());
        return owner.getAsJsonObject("clientPreferences");
    }

    private static JsonObject profile(JsonObject a) {
        JsonObject p = new JsonObject();
        if (a.has("id")) p.add("id", a.get("id"));
        for (String k : PROFILE) if (a.has(k)) p.add(k, a.get(k));
        return p;
    }
}
