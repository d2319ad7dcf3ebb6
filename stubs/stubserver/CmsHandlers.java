/*
 * Registers routes that serve articles, campaigns, polls, forms, live blogs and files from Store's
 * arrays and the data folder, choosing each by a regular expression on the host. Poll votes live
 * in the static votes map, which register clears. vote() also writes running counts into the
 * stored poll and option objects, so a voter's selection and the counts change together. Voters
 * are told apart by AuthHandlers.userKey, so an anonymous token and a signed-in account count as
 * different voters.
 */
package stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import static stubserver.StubServer.Reply;
import static stubserver.StubServer.Req;

/**
 * Stands in for the CMS ("bridge") backends and the content CDN: articles
 * (article-cms-api.*: articles.json, BridgeApiArticle list), campaigns (promoblocks-cms-api.*:
 * campaigns.json, BridgeApiCampaign list with campaign.id), polls (polls(-stage).fan-polls.*:
 * polls.json, BridgeApiPoll list with pageId/type/tags; votes are counted, for BridgePollService
 * and the older elvinix PollsService), forms and live blogs (feeds.sports-platform.*: forms.json,
 * live-blogs.json), static CDN files (content-cdn.*: cdn.json, path -> JSON, else the data folder's
 * cdn/ files, e.g. crests) and the CMS theme's font files (fontsBaseUrl: the data folder's fonts/, by name).
 */
final class CmsHandlers {
    /** poll id -> voter (token or fan id) -> option id. */
    private static final Map<String, Map<String, String>> votes = new HashMap<>();

    static void register(StubServer s) {
        Store st = s.store;
        // Votes belong to this server's data: a new server (one per test) starts with none.
        votes.clear();
        String cms = "(stage-)?article-cms-api\\..*", promo = "(stage-)?promoblocks-cms-api\\..*";
        String polls = "polls(-stage)?\\..*", feeds = "feeds\\.sports-platform\\..*";
        s.route(cms, "GET", "v1/{clientId}/articles/{articleId}", r -> {
            JsonObject a = st.find("articles", "id", r.p("articleId"));
            if (a == null) return Reply.error(404, "not_found", "no article " + r.p("articleId"));
            JsonObject o = new JsonObject();
            o.add("article", a);
            return Reply.ok(o);
        });
        s.route(cms, "GET", "v1/{clientId}/articles", r -> {
            JsonArray out = new JsonArray();
            for (JsonElement e : st.array("articles")) {
                JsonObject a = e.getAsJsonObject();
                if (!any(a.get("tags"), r.q("tags")) || !in(a.get("id"), r.q("articleIds"))) continue;
                if (!linked(a.get("linkedIds"), r.q("linkedIds"))) continue;
                JsonArray categories = new JsonArray();
                if (a.get("categories") instanceof JsonArray c) for (JsonElement e2 : c) categories.add(e2.getAsJsonObject().get("id"));
                if (!any(categories, r.q("categoryIds"))) continue;
                out.add(a);
            }
            int offset = intQ(r, "offset", 0), limit = intQ(r, "limit", out.size());
            JsonArray page = new JsonArray();
            for (int i = offset; i < Math.min(out.size(), offset + limit); i++) page.add(out.get(i));
            JsonObject o = new JsonObject();
            o.add("articles", page);
            return Reply.ok(o);
        });
        s.route(promo, "GET", "v1/{pageId}/campaigns/{campaignId}", r -> {
            for (JsonElement e : st.array("campaigns"))
                if (r.p("campaignId").equals(e.getAsJsonObject().getAsJsonObject("campaign").get("id").getAsString())) return Reply.ok(e);
            return Reply.error(404, "not_found", "no campaign");
        });
        s.route(promo, "GET", "v1/{pageId}/campaigns", r -> {
            JsonArray out = new JsonArray();
            for (JsonElement e : st.array("campaigns")) if (any(e.getAsJsonObject().get("tags"), r.q("tags"))) out.add(e);
            return Reply.ok(out);
        });
        // The older elvinix PollsService sends clientId on every call; the bridge service never does.
        s.route(polls, "GET", "v1/answers", r -> {
            JsonArray out = new JsonArray();
            String fan = AuthHandlers.userKey(st, r);
            votes.forEach((poll, byVoter) -> {
                String option = byVoter.get(fan);
                if (option == null) return;
                JsonObject a = new JsonObject();
                a.addProperty("id", poll + ":" + fan); a.addProperty("answerId", option);
                a.addProperty("fanId", fan); a.addProperty("pollId", poll);
                out.add(a);
            });
            return data(out);
        });
        s.route(polls, "POST", "v1/polls/{pollId}/answer", r -> {
            String err = vote(st, r.p("pollId"), AuthHandlers.userKey(st, r), r.json().get("answerId").getAsString());
            return err != null ? Reply.error(404, "not_found", err) : AuthHandlers.status("success", null);
        });
        s.route(polls, "GET", "v1/polls", r -> {
            JsonArray out = new JsonArray();
            for (JsonElement e : st.array("polls"))
                if (any(e.getAsJsonObject().get("tags"), r.q("tags"))) out.add(elvinixPoll(e.getAsJsonObject()));
            return data(out);
        });
        s.route(polls, "GET", "v1/polls/{pollId}", r -> {
            JsonObject p = st.find("polls", "id", r.p("pollId"));
            if (p == null) return Reply.error(404, "not_found", "no poll " + r.p("pollId"));
            return r.q("clientId") != null ? data(elvinixPoll(p)) : Reply.ok(withSelection(p, AuthHandlers.userKey(st, r)));
        });
        s.route(polls, "GET", "v1/{pageId}/polls", r -> {
            JsonArray out = new JsonArray();
            String voter = AuthHandlers.userKey(st, r);
            for (JsonElement e : st.array("polls")) {
                JsonObject p = e.getAsJsonObject();
                if (!r.p("pageId").equals(RugbyHandlers.str(p, "pageId")) || !any(p.get("tags"), r.q("tags"))) continue;
                if (r.q("type") != null && p.has("type") && !r.q("type").equalsIgnoreCase(p.get("type").getAsString())) continue;
                out.add(withSelection(p, voter));
            }
            return Reply.ok(out);
        });
        s.route(polls, "POST", "v1/{clientId}/polls/{pollId}/votes", r -> {
            String option = r.json().get("optionId").getAsString(), voter = AuthHandlers.userKey(st, r);
            String err = vote(st, r.p("pollId"), voter, option);
            if (err != null) return Reply.error(404, "not_found", err);
            for (JsonElement o : withSelection(st.find("polls", "id", r.p("pollId")), voter).getAsJsonArray("options"))
                if (o.getAsJsonObject().get("id").getAsString().equals(option)) return Reply.ok(o);
            return Reply.error(404, "not_found", "no option");
        });
        s.route(feeds, "GET", "provider/{system}/v1/forms/{formId}", r -> {
            JsonObject f = st.find("forms", "id", r.p("formId"));
            return f == null ? Reply.error(404, "not_found", "no form") : Reply.ok(f);
        });
        s.route(feeds, "GET", "provider/{system}/v1/live-blogs/{id}", r -> {
            JsonElement b = st.get("live-blogs", r.p("id"));
            return b == null ? Reply.error(404, "not_found", "no live blog") : Reply.ok(b);
        });
        s.route("content-cdn\\..*", "GET", "{path*}", r -> {
            JsonElement f = st.get("cdn", r.p("path"));
            return f != null ? Reply.ok(f) : file(st, "cdn", r.p("path"), "image/png");
        });
        s.route("fontsbaseurl", "GET", "fonts/{name}", r -> file(st, "fonts", r.p("name"), "font/ttf"));
    }

    /** The data folder's file folder/path as it is, or a 404. */
    static Reply file(Store st, String folder, String path, String type) throws java.io.IOException {
        java.io.File f = new java.io.File(new java.io.File(st.dir, folder), path);
        if (!f.isFile()) return Reply.error(404, "not_found", "no file " + folder + "/" + path);
        return new Reply(200, java.nio.file.Files.readAllBytes(f.toPath()), type);
    }

    /** Records voter's choice of option in poll (a changed vote moves the count); null or an error. */
    private static String vote(Store st, String pollId, String voter, String optionId) {
        JsonObject p = st.find("polls", "id", pollId);
        if (p == null) return "no poll " + pollId;
        JsonObject chosen = null, previous = null;
        String before = votes.computeIfAbsent(pollId, k -> new HashMap<>()).get(voter);
        for (JsonElement e : p.getAsJsonArray("options")) {
            String id = e.getAsJsonObject().get("id").getAsString();
            if (id.equals(optionId)) chosen = e.getAsJsonObject();
            if (id.equals(before)) previous = e.getAsJsonObject();
        }
        if (chosen == null) return "no option " + optionId;
        // Say a voter moves from option x to option y: x loses one vote, y gains one, and the poll
        // total stays the same. A first vote instead raises both the poll total and the chosen
        // option by one.
        if (previous != null) previous.addProperty("votes", count(previous) - 1);
        else p.addProperty("votes", count(p) + 1);
        chosen.addProperty("votes", count(chosen) + 1);
        votes.get(pollId).put(voter, optionId);
        return null;
    }

    private static JsonObject withSelection(JsonObject p, String voter) {
        JsonObject copy = p.deepCopy();
        String mine = votes.getOrDefault(p.get("id").getAsString(), Map.of()).get(voter);
        for (JsonElement o : copy.getAsJsonArray("options"))
            o.getAsJsonObject().addProperty("selected", o.getAsJsonObject().get("id").getAsString().equals(mine));
        return copy;
    }

    /** The bridge poll p in the elvinix Poll shape. */
    private static JsonObject elvinixPoll(JsonObject p) {
        JsonObject o = new JsonObject();
        o.add("id", p.get("id")); o.add("label", p.has("title") ? p.get("title") : p.get("label"));
        o.addProperty("votes", count(p)); o.add("validFrom", p.get("validFrom")); o.add("validTo", p.get("validTo"));
        o.addProperty("type", p.has("type") ? p.get("type").getAsString() : "poll"); o.addProperty("active", true);
        JsonArray options = new JsonArray();
        int i = 0;
        for (JsonElement e : p.getAsJsonArray("options")) {
            JsonObject src = e.getAsJsonObject(), opt = new JsonObject();
            opt.add("id", src.get("id")); opt.add("label", src.get("text")); opt.addProperty("uiIndex", i++);
            opt.addProperty("votes", count(src));
            options.add(opt);
        }
        o.add("options", options);
        return o;
    }

    private static Reply data(JsonElement data) {
        JsonObject o = new JsonObject();
        o.addProperty("status", "success");
        o.add("data", data);
        return Reply.ok(o);
    }

    private static int count(JsonObject o) {
        return o.has("votes") && !o.get("votes").isJsonNull() ? o.get("votes").getAsInt() : 0;
    }

    /** True when no filter is given or the array field holds one of its comma-separated values. */
    static boolean any(JsonElement field, String filter) {
        if (filter == null || filter.isEmpty()) return true;
        if (field == null || !field.isJsonArray()) return false;
        List<String> wanted = Arrays.asList(filter.split(","));
        for (JsonElement e : field.getAsJsonArray()) if (wanted.contains(e.getAsString())) return true;
        return false;
    }

    private static boolean in(JsonElement id, String filter) {
        return filter == null || filter.isEmpty() || Arrays.asList(filter.split(",")).contains(id.getAsString());
    }

    /**
     * Whether an article's linkedIds ([{sourceSystem, sourceSystemId}]) meet the linkedIds filter:
     * `<sourceSystem>:<id>,<id>` groups joined by `;`, optionally led by AND or OR (OR when absent).
     * OR: some group has an id the article is linked to; AND: every group has one.
     */
    static boolean linked(JsonElement field, String filter) {
        if (filter == null || filter.isEmpty()) return true;
        java.util.Set<String> links = new java.util.HashSet<>();
        if (field != null && field.isJsonArray()) for (JsonElement e : field.getAsJsonArray()) {
            JsonObject o = e.getAsJsonObject();
            if (o.has("sourceSystem") && o.has("sourceSystemId"))
                links.add(o.get("sourceSystem").getAsString() + ":" + o.get("sourceSystemId").getAsString());
        }
        boolean and = false, anyGroup = false, allGroups = true;
        for (String group : filter.split(";")) {
            int colon = group.indexOf(':');
            if (colon < 0) { and = group.equals("AND"); continue; }
            boolean hit = false;
            // Take the filter AND;opta:1,2;stats:9 with links {opta:2}. The first group hits and
            // the second misses, so the result is false. Without the AND it would be true.
            for (String id : group.substring(colon + 1).split(",")) hit |= links.contains(group.substring(0, colon) + ":" + id);
            anyGroup |= hit;
            allGroups &= hit;
        }
        return and ? allGroups : anyGroup;
    }

    static int intQ(Req r, String name, int fallback) {
        try { return Integer.parseInt(r.q(name)); } catch (RuntimeException e) { return fallback; }
    }
}
