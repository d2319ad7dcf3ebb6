package stubserver;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import static stubserver.StubServer.Reply;

/**
 * Stands in for the video backends: live-stream fixtures (live.*: live-streams.json, category ->
 * ApiLiveStreamResponse; "is live" checks read live-status.json, path -> boolean), stream sessions
 * (session.*: GET v1/{clientId}/session/{entryId} for a signed-in user, entries in
 * video-entries.json) and the stream provider's POST v1/session, and the YouTube list
 * (youtube.json, clientId -> [{id, title}]).
 */
final class VideoHandlers {
    static void register(StubServer s) {
        Store st = s.store;
        s.route("live\\..*", "GET", "fixtures/{category}/p/{partnerId}", r -> {
            JsonElement f = st.get("live-streams", r.p("category"));
            if (f == null) return Reply.error(404, "not_found", "no category");
            JsonObject out = f.getAsJsonObject().deepCopy();
            int limit = CmsHandlers.intQ(r, "limit", Integer.MAX_VALUE);
            while (out.getAsJsonArray("fixtures").size() > limit) out.getAsJsonArray("fixtures").remove(limit);
            return Reply.ok(out);
        });
        s.route(".*", "GET", "v1/{clientId}/session/{entryId}", r -> {
            if (AuthHandlers.account(st, r) == null) return Reply.error(401, "ACCESS_TOKEN_EXPIRED", "Sign in to watch");
            if (!st.array("video-entries").contains(new com.google.gson.JsonPrimitive(r.p("entryId"))))
                return Reply.error(404, "not_found", "no entry " + r.p("entryId"));
            JsonObject o = new JsonObject();
            o.addProperty("data", "sess-" + r.p("clientId") + "-" + r.p("entryId") + "-" + st.nextId());
            return Reply.ok(o);
        });
        s.route(".*", "POST", "v1/session", r -> {
            JsonObject b = r.json();
            if (!st.array("video-entries").contains(b.get("videoId"))) return Reply.error(404, "not_found", "no video");
            JsonObject o = new JsonObject();
            o.addProperty("data", "sess-" + b.get("optaId").getAsString() + "-" + b.get("videoId").getAsString() + "-" + st.nextId());
            return Reply.ok(o);
        });
        s.route(".*", "GET", "v1/{clientId}/videos", r -> {
            JsonElement v = st.get("youtube", r.p("clientId"));
            return v == null ? Reply.error(404, "not_found", "no videos") : RugbyHandlers.ok(v);
        });
    }

    /** Registered last: answers any other GET whose URL live-status.json lists. */
    static void registerLiveStatus(StubServer s) {
        Store st = s.store;
        // isLive URLs are whole URLs from the fixtures; answered for any host from live-status.json.
        s.route(".*", "GET", "{path*}", r -> {
            JsonElement live = st.get("live-status", r.host + "/" + r.path);
            if (live == null) return Reply.error(404, "not_found", "No stub route for GET " + r.host + "/" + r.path);
            JsonObject o = new JsonObject();
            o.add("isLive", live);
            return Reply.ok(o);
        });
    }
}
