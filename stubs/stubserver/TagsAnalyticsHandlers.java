package stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.Map;
import java.util.TreeMap;
import java.util.TreeSet;

import static stubserver.StubServer.Reply;

/**
 * Stands in for the analytics collector (EventApi, ctr(-stage).service.*: POST
 * v1/{clientId}/events, kept per client and readable back with GET) and the push-notification
 * tag service (no Retrofit interface of it is in the build: GET/PUT/DELETE v1/tags/{deviceId}[/{tag}],
 * starting from notification-tags.json, deviceId -> [tags]), and for the tracker's collector
 * (POST com.snowplowanalytics.snowplow/tp2: each payload's events kept per collector host, readable back with GET).
 */
final class TagsAnalyticsHandlers {
    /** client id -> events received. */
    static final Map<String, JsonArray> events = new TreeMap<>();

    static void register(StubServer s) {
        Store st = s.store;
        s.route(".*", "POST", "com.snowplowanalytics.snowplow/tp2", r -> {
            JsonArray data = r.json().getAsJsonArray("data");
            if (data == null) return Reply.error(400, "invalid_request", "data missing");
            trackerEvents(st, r.host).addAll(data);
            return Reply.ok(new JsonObject());
        });
        s.route(".*", "GET", "com.snowplowanalytics.snowplow/tp2", r -> {
            JsonObject o = new JsonObject();
            o.add("data", trackerEvents(st, r.host));
            return Reply.ok(o);
        });
        s.route(".*", "POST", "v1/{clientId}/events", r -> {
            JsonArray list = r.json().getAsJsonArray("events");
            if (list == null) return Reply.error(400, "invalid_request", "events missing");
            events.computeIfAbsent(r.p("clientId"), k -> new JsonArray()).addAll(list);
            return Reply.empty(204);
        });
        s.route(".*", "GET", "v1/{clientId}/events", r -> {
            JsonObject o = new JsonObject();
            o.add("events", events.getOrDefault(r.p("clientId"), new JsonArray()));
            return Reply.ok(o);
        });
        s.route(".*", "GET", "v1/tags/{deviceId}", r -> RugbyHandlers.ok(tags(st, r.p("deviceId"))));
        s.route(".*", "PUT", "v1/tags/{deviceId}/{tag}", r -> {
            JsonArray t = tags(st, r.p("deviceId"));
            if (!t.contains(new com.google.gson.JsonPrimitive(r.p("tag")))) t.add(r.p("tag"));
            return RugbyHandlers.ok(t);
        });
        s.route(".*", "DELETE", "v1/tags/{deviceId}/{tag}", r -> {
            JsonArray t = tags(st, r.p("deviceId"));
            t.remove(new com.google.gson.JsonPrimitive(r.p("tag")));
            return RugbyHandlers.ok(t);
        });
        s.route(".*", "PUT", "v1/tags/{deviceId}", r -> {
            TreeSet<String> set = new TreeSet<>();
            for (JsonElement e : r.json().getAsJsonArray("tags")) set.add(e.getAsString());
            JsonArray t = new JsonArray();
            set.forEach(t::add);
            st.object("notification-tags").add(r.p("deviceId"), t);
            return RugbyHandlers.ok(t);
        });
    }

    /** The tracker events that collector host received (kept in memory as "tracker-events"). */
    private static JsonArray trackerEvents(Store st, String host) {
        JsonObject all = st.object("tracker-events");
        if (!all.has(host)) all.add(host, new JsonArray());
        return all.getAsJsonArray(host);
    }

    private static JsonArray tags(Store st, String device) {
        JsonObject all = st.object("notification-tags");
        if (!all.has(device)) all.add(device, new JsonArray());
        return all.getAsJsonArray(device);
    }
}
