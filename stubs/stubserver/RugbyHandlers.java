package stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Comparator;
import java.util.List;
import java.util.TreeSet;

import static stubserver.StubServer.Reply;

/**
 * Stands in for the rugby match-data feed (RugbyApiService: feeds(-stage).example). Reads
 * matches.json (ApiFixtureResponse list), tables.json (competitionId -> ApiTableData),
 * commentary.json (matchId -> ApiCommentary) and players.json (ApiPlayerSquad list); form,
 * head-to-head and match dates are worked out from the matches. images/ (e.g. the home sponsor) are the
 * data folder's images/ files.
 */
final class RugbyHandlers {
    private static final String HOST = "feeds(-stage)?\\.example";

    static void register(StubServer s) {
        Store st = s.store;
        s.route(HOST, "GET", "v1/matches/{id}/commentary", r -> {
            JsonElement c = st.get("commentary", r.p("id"));
            return c == null ? Reply.error(404, "not_found", "no commentary") : ok(c);
        });
        s.route(HOST, "GET", "v1/matches/{id}", r -> {
            JsonObject m = st.find("matches", "id", r.p("id"));
            return m == null ? Reply.error(404, "not_found", "no match " + r.p("id")) : ok(m);
        });
        s.route(HOST, "GET", "v1/matches", r -> ok(matches(st, r)));
        s.route(HOST, "GET", "v1/matchdates", r -> {
            TreeSet<String> dates = new TreeSet<>();
            for (JsonObject m : matches(st, r)) if (m.has("date")) dates.add(m.get("date").getAsString().substring(0, 10));
            return ok(GSONList(dates));
        });
        s.route(HOST, "GET", "v1/form/{teamId}", r -> {
            JsonArray form = new JsonArray();
            for (JsonObject m : played(st, r.p("teamId"), null)) form.add(formEntry(m, r.p("teamId")));
            return ok(form);
        });
        s.route(HOST, "GET", "v1/head-to-head", r -> {
            String t1 = r.q("team1Id"), t2 = r.q("team2Id");
            int w = 0, d = 0, l = 0;
            JsonArray prev = new JsonArray();
            for (JsonObject m : played(st, t1, t2)) {
                String res = formEntry(m, t1).get("result").getAsString();
                if (res.equals("W")) w++; else if (res.equals("D")) d++; else l++;
                prev.add(m);
            }
            JsonObject h = new JsonObject();
            h.addProperty("team1Wins", w); h.addProperty("team1Draws", d); h.addProperty("team1Losses", l);
            h.add("previousMatches", prev);
            JsonArray standings = new JsonArray();
            for (JsonElement t : allRankings(st)) {
                JsonObject row = t.getAsJsonObject(), sd = new JsonObject();
                String id = row.get("teamId").getAsString();
                if (!id.equals(t1) && !id.equals(t2)) continue;
                sd.addProperty("teamId", row.get("teamId").getAsLong()); sd.add("name", row.get("name"));
                sd.add("position", row.get("position")); sd.add("points", row.get("points"));
                standings.add(sd);
            }
            h.add("standings", standings);
            return ok(h);
        });
        s.route(HOST, "GET", "v2/players/{id}", r -> {
            JsonArray out = new JsonArray();
            for (JsonElement p : st.array("players"))
                if (p.getAsJsonObject().get("playerId").getAsString().equals(r.p("id"))) out.add(p);
            return ok(out);
        });
        s.route(HOST, "GET", "v1/tables/{compId}", r -> {
            JsonElement t = st.get("tables", r.p("compId"));
            return t == null ? Reply.error(404, "not_found", "no table") : ok(t);
        });
        s.route(HOST, "GET", "images/{name}", r -> CmsHandlers.file(st, "images", r.p("name"), "image/png"));
    }

    static Reply ok(Object data) {
        JsonObject o = new JsonObject();
        o.add("data", StubServer.GSON.toJsonTree(data));
        o.addProperty("status", "success");
        return Reply.ok(o);
    }

    private static JsonArray GSONList(Iterable<String> list) {
        JsonArray a = new JsonArray();
        list.forEach(a::add);
        return a;
    }

    private static List<JsonObject> matches(Store st, StubServer.Req r) {
        List<JsonObject> out = new ArrayList<>();
        List<String> statuses = r.q("status") == null ? null : Arrays.asList(r.q("status").split(","));
        for (JsonElement e : st.array("matches")) {
            JsonObject m = e.getAsJsonObject();
            String date = str(m, "date");
            if (r.q("compId") != null && !r.q("compId").equals(str(m, "compId"))) continue;
            if (r.q("round") != null && !r.q("round").equals(str(m, "round"))) continue;
            if (statuses != null && !statuses.contains(str(m, "status"))) continue;
            if (r.q("teamId") != null && !involves(m, r.q("teamId"), null)) continue;
            if (r.q("from") != null && (date == null || date.compareTo(r.q("from")) < 0)) continue;
            if (r.q("to") != null && (date == null || date.substring(0, 10).compareTo(r.q("to")) > 0)) continue;
            out.add(m);
        }
        String sort = r.q("sort");
        if (sort != null && sort.endsWith("date")) {
            Comparator<JsonObject> byDate = Comparator.comparing(m -> String.valueOf(str(m, "date")));
            out.sort(sort.startsWith("-") ? byDate.reversed() : byDate);
        }
        return out;
    }

    /** Results (status "result") of team, against other if given, newest first. */
    private static List<JsonObject> played(Store st, String team, String other) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonElement e : st.array("matches")) {
            JsonObject m = e.getAsJsonObject();
            if ("result".equals(str(m, "status")) && involves(m, team, other)) out.add(m);
        }
        out.sort(Comparator.comparing((JsonObject m) -> String.valueOf(str(m, "date"))).reversed());
        return out;
    }

    private static boolean involves(JsonObject m, String team, String other) {
        String h = m.getAsJsonObject("homeTeam").get("id").getAsString(), a = m.getAsJsonObject("awayTeam").get("id").getAsString();
        boolean t = h.equals(team) || a.equals(team);
        return other == null ? t : t && (h.equals(other) || a.equals(other));
    }

    private static JsonObject formEntry(JsonObject m, String team) {
        JsonObject home = m.getAsJsonObject("homeTeam"), away = m.getAsJsonObject("awayTeam");
        boolean isHome = home.get("id").getAsString().equals(team);
        int mine = (isHome ? home : away).get("score").getAsInt(), theirs = (isHome ? away : home).get("score").getAsInt();
        JsonObject f = new JsonObject();
        f.addProperty("result", mine > theirs ? "W" : mine == theirs ? "D" : "L");
        f.addProperty("matchId", m.get("id").getAsInt());
        f.addProperty("home", isHome);
        return f;
    }

    private static JsonArray allRankings(Store st) {
        JsonArray out = new JsonArray();
        for (String comp : st.object("tables").keySet())
            for (JsonElement g : st.object("tables").getAsJsonObject(comp).getAsJsonArray("groups"))
                out.addAll(g.getAsJsonObject().getAsJsonArray("teams"));
        return out;
    }

    static String str(JsonObject o, String key) {
        JsonElement e = o.get(key);
        return e == null || e.isJsonNull() ? null : e.getAsString();
    }
}
