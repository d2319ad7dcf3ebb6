package stubserver;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import static stubserver.StubServer.Reply;

/**
 * Stands in for the video backends: live-stream fixtures (live.*: live-streams.json, category ->
 * ApiLiveStreamResponse; "is live" checks read live-status.json, path -> boolean), stream sessions
 * (session.*: GET v1/{clientId}/session/{entryId} for a signed-in user, entitled to the entries in
 * video-entries.json) and the stream provider's POST v1/session, the DRM player's reports (stream-drm.*:
 * GET v1/stats; stream-blacklist.json lists blocked customer ids), and the YouTube list
 * (youtube.json, clientId -> [{id, title}]). The legacy stream SDK: a club's videos
 * (stream-videos.json, optaId -> [video]) and live coverage (stream-coverage.json, optaId -> the live
 * entries and the countries they may be played in), and kSessions for an entry
 * (GET api/v1/session/ksession: the token's account, entries in video-entries.json); CloudMatrix
 * feeds (cloudmatrix-feeds.json, feedId -> [item]), a page at a time, and a search of their titles.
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
            if (AuthHandlers.account(st, r) == null) return Reply.error(401, "authentication_required", "Sign in to watch");
            if (!st.array("video-entries").contains(new com.google.gson.JsonPrimitive(r.p("entryId"))))
                return Reply.error(403, "incorrect_entitlement", "Not entitled to " + r.p("entryId"));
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
        s.route("stream-drm\\..*", "GET", "v1/stats", r -> {
            // The player's report names the customer of its kSession (Base64, as heatmap): one of the
            // accounts, and not blocked in stream-blacklist.json, may go on watching, with its name shown.
            String customer = new String(java.util.Base64.getDecoder().decode(String.valueOf(r.q("heatmap"))), java.nio.charset.StandardCharsets.UTF_8);
            JsonObject report = new JsonObject(), o = new JsonObject();
            report.addProperty("customer", customer);
            report.addProperty("userAgent", r.q("userAgent"));
            report.addProperty("player", r.q("player"));
            report.addProperty("currentTime", r.q("currentTime"));
            st.array("stream-stats").add(report);
            boolean allowed = st.find("accounts", "id", customer) != null
                    && !st.array("stream-blacklist").contains(new com.google.gson.JsonPrimitive(customer));
            o.addProperty("showVideo", allowed);
            o.addProperty("showUsername", allowed);
            return Reply.ok(o);
        });
        s.route("stream-api\\..*", "GET", "v1/videos", r -> {
            JsonElement v = st.get("stream-videos", r.q("optaId"));
            com.google.gson.JsonArray all = v == null ? new com.google.gson.JsonArray() : v.getAsJsonArray(), page = new com.google.gson.JsonArray();
            int offset = CmsHandlers.intQ(r, "offset", 0), limit = CmsHandlers.intQ(r, "limit", Integer.MAX_VALUE);
            for (int i = Math.max(offset, 0); i < all.size() && page.size() < limit; i++) page.add(all.get(i));
            JsonObject o = new JsonObject();
            o.add("data", page);
            return Reply.ok(o);
        });
        s.route("stream-api\\..*", "GET", "v1/live/coverage", r -> {
            JsonElement c = st.get("stream-coverage", r.q("optaId"));
            JsonObject o = new JsonObject();
            String country = r.q("countryCode") == null ? "" : r.q("countryCode").toUpperCase(java.util.Locale.ROOT);
            if (c != null && c.getAsJsonObject().getAsJsonArray("countries").contains(new com.google.gson.JsonPrimitive(country))) {
                JsonObject data = c.getAsJsonObject().deepCopy();
                data.remove("countries");
                o.add("data", data);
            } else {
                o.add("data", com.google.gson.JsonNull.INSTANCE);
            }
            return Reply.ok(o);
        });
        s.route(".*", "GET", "api/v1/session/ksession", r -> {
            String token = r.q("apijwttoken") != null ? r.q("apijwttoken") : r.q("apisessionid");
            String email = token == null || token.isEmpty() ? null : AuthHandlers.emailOf(token);
            JsonObject account = email == null ? null : st.find("accounts", "email", email), o = new JsonObject();
            if (account == null) {
                o.addProperty("Status", "0");
            } else if (!st.array("video-entries").contains(new com.google.gson.JsonPrimitive(String.valueOf(r.q("entryId"))))) {
                o.addProperty("Status", "2");
            } else {
                o.addProperty("Status", "-1");
                o.addProperty("KSession", "ks-" + r.q("entryId") + "-" + account.get("id").getAsString() + "-" + st.nextId());
                JsonObject customer = new JsonObject();
                customer.add("CustomerId", account.get("id"));
                o.add("CurrentCustomerSession", customer);
            }
            return Reply.ok(o);
        });
        s.route("cloudmatrix\\..*", "GET", "api/v1/{apiUser}/{apiKey}/{apiTarget}/en/feed/{feedId}", r -> {
            JsonElement feed = st.get("cloudmatrix-feeds", r.p("feedId"));
            if (feed == null) return Reply.error(404, "not_found", "no feed " + r.p("feedId"));
            com.google.gson.JsonArray all = feed.getAsJsonArray(), page = new com.google.gson.JsonArray();
            int size = CmsHandlers.intQ(r, "pageSize", all.size()), index = Math.max(CmsHandlers.intQ(r, "pageIndex", 1), 1);
            for (int i = (index - 1) * size; i < all.size() && page.size() < size; i++) page.add(all.get(i));
            return Reply.ok(cloudMatrixPage(page, index, size, all.size()));
        });
        s.route("cloudmatrix\\..*", "GET", "api/v1/{apiUser}/{apiKey}/en/search", r -> {
            String query = r.q("query") == null ? "" : r.q("query").toLowerCase(java.util.Locale.ROOT);
            com.google.gson.JsonArray found = new com.google.gson.JsonArray();
            java.util.Set<String> ids = new java.util.HashSet<>();
            for (java.util.Map.Entry<String, JsonElement> feed : st.object("cloudmatrix-feeds").entrySet())
                for (JsonElement item : feed.getValue().getAsJsonArray()) {
                    JsonElement title = item.getAsJsonObject().getAsJsonObject("metaData").get("title");
                    if (title != null && !title.isJsonNull() && title.getAsString().toLowerCase(java.util.Locale.ROOT).contains(query)
                            && ids.add(item.getAsJsonObject().get("id").getAsString())) found.add(item);
                }
            return Reply.ok(cloudMatrixPage(found, 1, found.size(), found.size()));
        });
        s.route(".*", "GET", "v1/{clientId}/videos", r -> {
            JsonElement v = st.get("youtube", r.p("clientId"));
            return v == null ? Reply.error(404, "not_found", "no videos") : RugbyHandlers.ok(v);
        });
    }

    /** A CloudMatrix feed page: its items and where it stands in the whole list. */
    private static JsonObject cloudMatrixPage(com.google.gson.JsonArray items, int index, int size, int total) {
        JsonObject o = new JsonObject(), paging = new JsonObject();
        paging.addProperty("pageIndex", index);
        paging.addProperty("pageSize", size);
        paging.addProperty("totalCount", total);
        o.add("itemData", items);
        o.add("pagingData", paging);
        return o;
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
