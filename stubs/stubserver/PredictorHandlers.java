package stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import static stubserver.StubServer.Reply;
import static stubserver.StubServer.Req;

/**
 * Stands in for the prediction game: the predictor (predictor.*: metadata.json sport -> seasons,
 * questions.json QuestionNetworkModel list with sport/season/competition/round; answers are
 * stored and scored against correctAnswer), leagues (leagues.*: leagues.json, created and joined
 * here), leaderboards (leaderboard.*: ranked from the stored answers) and odds (odds.*: odds.json
 * marketId -> market; odds-verify.*: odds-verify.json). Prizes and rules come from the CDN
 * (cdn.json, see CmsHandlers).
 */
final class PredictorHandlers {
    /** user id -> question id -> answer id. */
    private static final Map<String, Map<String, String>> answers = new LinkedHashMap<>();

    static void register(StubServer s) {
        Store st = s.store;
        String pred = "predictor\\..*", leagues = "leagues\\..*", boards = "leaderboard\\..*";
        s.route(pred, "GET", "v1/sports/{sport}/metadata", r -> {
            JsonElement m = st.get("metadata", r.p("sport"));
            return m == null ? Reply.error(404, "not_found", "no sport") : RugbyHandlers.ok(m);
        });
        s.route(pred, "GET", "v1/sports/{sport}/questions", r -> {
            JsonArray out = new JsonArray();
            for (JsonObject q : questions(st, r.p("sport"), r.q("season"), r.q("competition"), null)) {
                // active=true: the open questions; active=false: the closed ones (the results). A question closes at validTo.
                boolean open = (!q.has("active") || q.get("active").getAsBoolean())
                        && (!q.has("validTo") || java.time.Instant.parse(q.get("validTo").getAsString()).isAfter(java.time.Instant.now()));
                if (r.q("active") == null || String.valueOf(open).equals(r.q("active"))) out.add(q);
            }
            return RugbyHandlers.ok(out);
        });
        s.route(pred, "GET", "v1/sports/{sport}/users/summary", r -> {
            JsonArray out = new JsonArray();
            for (String id : String.valueOf(r.q("ids")).split(","))
                out.add(user(st, id, r.p("sport"), r.q("season"), r.q("competition")));
            return RugbyHandlers.ok(out);
        });
        s.route(pred, "GET", "v1/sports/{sport}/users/{id}/summary", r -> {
            String id = "me".equals(r.p("id")) ? AuthHandlers.userKey(st, r) : r.p("id");
            return RugbyHandlers.ok(user(st, id, r.p("sport"), r.q("season"), r.q("competition")));
        });
        s.route(pred, "POST", "v1/sports/{sport}/questions/{questionId}/answers", r -> {
            JsonObject q = st.find("questions", "id", r.p("questionId"));
            String answer = r.json().get("answerId").getAsString(), user = AuthHandlers.userKey(st, r);
            if (q == null) return Reply.error(404, "not_found", "no question");
            boolean known = false;
            for (JsonElement o : q.getAsJsonArray("options")) known |= o.getAsJsonObject().get("id").getAsString().equals(answer);
            if (!known) return Reply.error(400, "invalid_request", "no option " + answer);
            answers.computeIfAbsent(user, k -> new LinkedHashMap<>()).put(q.get("id").getAsString(), answer);
            return RugbyHandlers.ok(answer(user, q, answer));
        });

        s.route(leagues, "POST", "v1/leagues/create", r -> {
            JsonObject l = new JsonObject();
            int id = st.nextId();
            l.addProperty("id", "L" + id); l.add("name", r.json().get("name"));
            l.addProperty("pin", Integer.toString(id * 7919 % 1000000 + 100000, 36).toUpperCase());
            l.addProperty("clientId", r.q("clientId"));
            l.addProperty("teamId", AuthHandlers.userKey(st, r)); // the owner, who may rename it
            JsonArray members = new JsonArray();
            members.add(AuthHandlers.userKey(st, r));
            l.add("members", members);
            st.array("leagues").add(l);
            return leagueReply(st, l);
        });
        s.route(leagues, "POST", "v1/leagues/join", r -> {
            JsonObject l = st.find("leagues", "pin", r.json().get("pin").getAsString());
            // The app reads a 404 as "already in this league"; any other failure is a failed join.
            if (l == null) return Reply.error(400, "invalid_pin", "No league with that PIN");
            String me = AuthHandlers.userKey(st, r);
            JsonArray members = l.getAsJsonArray("members");
            if (members.contains(new com.google.gson.JsonPrimitive(me))) return Reply.error(404, "already_member", "Already in this league");
            members.add(me);
            return leagueReply(st, l);
        });
        s.route(leagues, "PUT", "v1/leagues/{leagueId}", r -> {
            JsonObject l = st.find("leagues", "id", r.p("leagueId"));
            if (l == null) return Reply.error(404, "not_found", "no league");
            l.add("name", r.json().get("name"));
            return leagueReply(st, l);
        });
        s.route(leagues, "GET", "v1/clients/{clientId}/leagues/competition/{competitionId}/season/{season}", r -> {
            String me = AuthHandlers.userKey(st, r);
            JsonArray out = new JsonArray();
            for (JsonElement e : st.array("leagues"))
                if (e.getAsJsonObject().getAsJsonArray("members").contains(new com.google.gson.JsonPrimitive(me)))
                    out.add(league(st, e.getAsJsonObject(), me));
            return RugbyHandlers.ok(out);
        });

        String board = "v1/clients/{clientId}/leaderboards/season/{season}/competition/{comp}";
        s.route(boards, "GET", board + "/round/{round}", r -> RugbyHandlers.ok(rankings(st, r, null, r.p("round"))));
        s.route(boards, "GET", board + "/month/{month}", r -> RugbyHandlers.ok(rankings(st, r, null, "month:" + r.p("month"))));
        s.route(boards, "GET", board, r -> RugbyHandlers.ok(rankings(st, r, null, null)));

        s.route("odds\\..*", "GET", "v1/odds/{client}/opta/{marketIds}", r -> {
            JsonObject data = new JsonObject();
            for (String id : r.p("marketIds").split(",")) data.add(id, st.get("odds", id));
            JsonObject o = new JsonObject();
            o.add("data", data);
            return Reply.ok(o);
        });
        s.route("odds-verify\\..*", "GET", "v1/odds", r -> {
            JsonObject o = new JsonObject();
            o.add("data", st.object("odds-verify"));
            return Reply.ok(o);
        });
    }

    private static List<JsonObject> questions(Store st, String sport, String season, String comp, String round) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonElement e : st.array("questions")) {
            JsonObject q = e.getAsJsonObject();
            if (sport != null && q.has("sport") && !sport.equals(q.get("sport").getAsString())) continue;
            if (season != null && q.has("season") && !season.equals(q.get("season").getAsString())) continue;
            if (comp != null && q.has("competition") && !comp.equals(q.get("competition").getAsString())) continue;
            if (round != null && round.startsWith("month:")) {
                if (!q.get("validFrom").getAsString().substring(5, 7).equals(String.format("%02d", Integer.parseInt(round.substring(6))))) continue;
            } else if (round != null && !round.equals(RugbyHandlers.str(q, "round"))) continue;
            out.add(q);
        }
        return out;
    }

    /** correct, incorrect, pending and streak of user over the questions. */
    private static JsonObject summary(String user, List<JsonObject> qs) {
        int correct = 0, incorrect = 0, pending = 0, streak = 0;
        Map<String, String> mine = answers.getOrDefault(user, Map.of());
        for (JsonObject q : qs) {
            String a = mine.get(q.get("id").getAsString()), right = RugbyHandlers.str(q, "correctAnswer");
            if (a == null) continue;
            if (right == null) pending++;
            else if (right.equals(a)) { correct++; streak++; }
            else { incorrect++; streak = 0; }
        }
        JsonObject s = new JsonObject();
        s.addProperty("correct", correct); s.addProperty("incorrect", incorrect); s.addProperty("pending", pending);
        s.addProperty("streak", streak); s.addProperty("stars", correct);
        return s;
    }

    private static JsonObject user(Store st, String id, String sport, String season, String comp) {
        List<JsonObject> qs = questions(st, sport, season, comp, null);
        JsonObject u = new JsonObject(), sum = summary(id, qs), rounds = new JsonObject(), months = new JsonObject();
        for (JsonObject q : qs) {
            if (q.has("round")) rounds.add(q.get("round").getAsString(), summary(id, questions(st, sport, season, comp, q.get("round").getAsString())));
            String month = String.valueOf(Integer.parseInt(q.get("validFrom").getAsString().substring(5, 7)));
            months.add(month, summary(id, questions(st, sport, season, comp, "month:" + month)));
        }
        sum.add("rounds", rounds); sum.add("months", months);
        u.addProperty("id", id); u.add("summary", sum);
        JsonArray list = new JsonArray();
        answers.getOrDefault(id, Map.of()).forEach((qid, a) -> {
            JsonObject q = st.find("questions", "id", qid);
            if (qs.contains(q)) list.add(answer(id, q, a));
        });
        u.add("answers", list);
        return u;
    }

    private static JsonObject answer(String user, JsonObject q, String answer) {
        String right = RugbyHandlers.str(q, "correctAnswer");
        JsonObject a = new JsonObject(), d = new JsonObject();
        a.addProperty("answerId", answer); a.addProperty("id", q.get("id").getAsString() + ":" + user); a.addProperty("fanId", user);
        a.addProperty("status", right == null ? "pending" : right.equals(answer) ? "correct" : "incorrect");
        d.add("questionId", q.get("id")); d.addProperty("sport", q.has("sport") ? q.get("sport").getAsString() : "rugby");
        d.addProperty("competitionId", q.has("competition") ? q.get("competition").getAsString() : "");
        d.addProperty("round", q.has("round") ? q.get("round").getAsInt() : 0);
        a.add("questionDetails", d);
        return a;
    }

    /** Rankings of members (null: everyone who answered) by correct answers; "user" is the caller. */
    private static JsonObject rankings(Store st, Req r, JsonArray members, String round) {
        List<JsonObject> qs = questions(st, null, r.p("season"), r.p("comp"), round);
        List<String> ids = new ArrayList<>();
        if (members != null) members.forEach(m -> ids.add(m.getAsString()));
        else ids.addAll(answers.keySet());
        String me = AuthHandlers.userKey(st, r);
        if (!ids.contains(me)) ids.add(me);
        ids.sort(Comparator.comparingInt((String id) -> -summary(id, qs).get("correct").getAsInt()));
        JsonArray users = new JsonArray();
        JsonObject mine = null;
        for (int i = 0; i < ids.size(); i++) {
            JsonObject u = new JsonObject(), a = st.find("accounts", "id", ids.get(i));
            u.addProperty("id", ids.get(i));
            u.add("firstName", a == null ? null : a.get("forename")); u.add("lastName", a == null ? null : a.get("surname"));
            u.add("screenName", a == null ? null : a.get("alias"));
            u.addProperty("rank", i + 1); u.addProperty("userType", a == null ? "anonymous" : "registered");
            int start = CmsHandlers.intQ(r, "start", 0), end = CmsHandlers.intQ(r, "end", Integer.MAX_VALUE);
            if (i >= start && i <= end) users.add(u);
            if (ids.get(i).equals(me)) mine = u;
        }
        JsonObject board = new JsonObject(), out = new JsonObject();
        board.addProperty("size", ids.size()); board.add("users", users);
        out.add("user", mine); out.add("leaderboard", board);
        return out;
    }

    private static JsonObject league(Store st, JsonObject l, String me) {
        JsonObject out = new JsonObject();
        for (String k : new String[]{"id", "name", "pin", "teamId"}) if (l.has(k)) out.add(k, l.get(k));
        Req fake = new Req("", "GET", "", Map.of(), Map.of("Authorization", List.of("Bearer " + me)), "");
        fake.params.put("season", RugbyHandlers.str(l, "season"));
        fake.params.put("comp", RugbyHandlers.str(l, "competitionId"));
        out.add("rankings", rankings(st, fake, l.getAsJsonArray("members"), null));
        return out;
    }

    private static Reply leagueReply(Store st, JsonObject l) {
        JsonArray m = l.getAsJsonArray("members");
        return RugbyHandlers.ok(league(st, l, m.get(m.size() - 1).getAsString()));
    }
}
