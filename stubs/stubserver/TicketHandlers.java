package stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.HashMap;
import java.util.Map;

import static stubserver.StubServer.Reply;
import static stubserver.StubServer.Req;

/**
 * Stands in for the ticketing backend (base_tickets_endpoint: TicketWalletApi, MembershipApi,
 * NfcPassApi, ClientConfigApi, WaiverApi). Reads tickets.json (TicketWalletSingleTicketData list,
 * each with "holder": the account id that holds it), memberships.json (ApiMembership list with
 * "holder"), clients.json (fields of both TicketsClient and ApiClientConfig), waiver-questions.json
 * and account-links.json (TicketWalletLinkedAccount list with "holder"). Transfers move a ticket to
 * the account that accepts the code; activations issue a barcode; waivers and links are stored (a
 * stored waiver lets its ticket be activated; a pending link is made once per e-mail).
 */
final class TicketHandlers {
    /** transfer code -> ticket id. */
    private static final Map<String, String> transfers = new HashMap<>();

    static void register(StubServer s) {
        Store st = s.store;
        String h = ".*";
        s.route(h, "GET", "tickets", r -> RugbyHandlers.ok(mine(st, "tickets", r)));
        s.route(h, "POST", "tickets/{id}/activations", r -> {
            JsonObject t = owned(st, "tickets", r);
            if (t == null) return Reply.error(404, "not_found", "no ticket " + r.p("id"));
            if (!t.has("barcode") || t.get("barcode").isJsonNull()) t.addProperty("barcode", "B" + st.nextId() + r.q("deviceId"));
            if (!t.has("linearBarcodeType")) t.addProperty("linearBarcodeType", "CODE_128");
            t.addProperty("status", "BARCODE_ACTIVATED");
            JsonObject a = new JsonObject();
            a.add("linearBarcodeType", t.get("linearBarcodeType")); a.add("barcode", t.get("barcode"));
            return RugbyHandlers.ok(a);
        });
        s.route(h, "POST", "tickets/{id}/transfers", r -> {
            JsonObject t = owned(st, "tickets", r);
            if (t == null) return Reply.error(404, "not_found", "no ticket " + r.p("id"));
            if (t.has("transferable") && !t.get("transferable").getAsBoolean()) return Reply.error(400, "not_transferable", "Ticket can't be transferred");
            String code = "TR" + st.nextId();
            transfers.put(code, t.get("id").getAsString());
            t.addProperty("pendingTransfers", true);
            JsonObject c = new JsonObject();
            c.addProperty("code", code);
            return RugbyHandlers.ok(c);
        });
        s.route(h, "PUT", "transfers", r -> {
            String id = transfers.remove(r.json().get("code").getAsString());
            if (id == null) return Reply.error(404, "not_found", "Unknown transfer code");
            JsonObject t = st.find("tickets", "id", id);
            t.addProperty("holder", AuthHandlers.userKey(st, r));
            t.addProperty("pendingTransfers", false);
            t.addProperty("status", "BARCODE_ACTIVATABLE");
            return Reply.empty(204);
        });
        s.route(h, "GET", "memberships", r -> RugbyHandlers.ok(mine(st, "memberships", r)));
        s.route(h, "GET", "tickets/{id}/passes", r -> pass(st, "tickets", r));
        s.route(h, "GET", "memberships/{id}/passes", r -> pass(st, "memberships", r));
        s.route(h, "GET", "clients", r -> RugbyHandlers.ok(st.array("clients")));
        s.route(h, "GET", "waiver-questions", r -> RugbyHandlers.ok(st.array("waiver-questions")));
        s.route(h, "GET", "tickets/{id}/waivers", r -> {
            JsonObject t = owned(st, "tickets", r);
            if (t == null) return Reply.error(404, "not_found", "no ticket");
            JsonObject w = t.has("waiver") ? t.getAsJsonObject("waiver") : new JsonObject();
            if (!w.has("questions")) w.add("questions", st.array("waiver-questions").deepCopy());
            return RugbyHandlers.ok(w);
        });
        s.route(h, "PUT", "tickets/{id}/waivers", r -> {
            JsonObject t = owned(st, "tickets", r);
            if (t == null) return Reply.error(404, "not_found", "no ticket");
            t.add("waiver", r.json());
            // Its answers stored, a ticket waiting on its waiver can be activated.
            if (String.valueOf(RugbyHandlers.str(t, "status")).startsWith("WAIVER_")) t.addProperty("status", "BARCODE_ACTIVATABLE");
            return RugbyHandlers.ok(t.get("waiver"));
        });
        s.route(h, "POST", "account/link/me", r -> {
            JsonObject b = r.json(), link = new JsonObject();
            // A second request for the e-mail of a pending link sends that link's e-mail again.
            for (JsonElement e : links(st, r, true)) if (b.get("email").equals(e.getAsJsonObject().get("email"))) link = e.getAsJsonObject();
            if (!link.has("id")) {
                link.addProperty("id", st.nextId()); link.add("sourceSystemUserId", b.get("sourceSystemUserId"));
                link.add("sourceSystemName", b.get("sourceSystemId")); link.add("email", b.get("email"));
                link.add("verificationEmail", b.get("email"));
                link.addProperty("holder", AuthHandlers.userKey(st, r)); link.addProperty("pending", true);
                link.addProperty("code", "LK" + link.get("id").getAsInt());
                st.array("account-links").add(link);
            }
            JsonObject out = new JsonObject();
            out.add("email", b.get("email")); out.add("code", link.get("code"));
            return RugbyHandlers.ok(out);
        });
        s.route(h, "GET", "account/link/pending", r -> RugbyHandlers.ok(links(st, r, true)));
        s.route(h, "GET", "account/link/me", r -> RugbyHandlers.ok(links(st, r, false)));
        s.route(h, "GET", "account/link/available", r -> {
            JsonArray out = new JsonArray();
            for (JsonElement e : st.array("account-links"))
                if (String.valueOf(r.q("email")).equals(RugbyHandlers.str(e.getAsJsonObject(), "email"))) out.add(e);
            return RugbyHandlers.ok(out);
        });
        s.route(h, "GET", "account/link/{id}/sso-token", r -> {
            JsonObject l = st.find("account-links", "id", r.p("id")), out = new JsonObject();
            if (l == null) return Reply.error(404, "not_found", "no link");
            out.addProperty("url", "https://" + r.host + "/sso?link=" + r.p("id") + "&token=" + st.nextId());
            return RugbyHandlers.ok(out);
        });
        s.route(h, "PUT", "account/link/{id}", r -> {
            JsonObject l = st.find("account-links", "id", r.p("id"));
            if (l == null) return Reply.error(404, "not_found", "no link");
            l.add("alias", r.json().get("alias"));
            return AuthHandlers.status("success", null);
        });
        s.route(h, "DELETE", "account/link/{id}", r -> {
            JsonObject l = st.find("account-links", "id", r.p("id"));
            if (l == null) return Reply.error(404, "not_found", "no link");
            st.array("account-links").remove(l);
            return AuthHandlers.status("success", null);
        });
    }

    private static JsonArray mine(Store st, String file, Req r) {
        String me = AuthHandlers.userKey(st, r);
        JsonArray out = new JsonArray();
        for (JsonElement e : st.array(file)) if (me.equals(RugbyHandlers.str(e.getAsJsonObject(), "holder"))) out.add(e);
        return out;
    }

    private static JsonObject owned(Store st, String file, Req r) {
        JsonObject t = st.find(file, "id", r.p("id"));
        return t != null && AuthHandlers.userKey(st, r).equals(RugbyHandlers.str(t, "holder")) ? t : null;
    }

    private static Reply pass(Store st, String file, Req r) {
        if (owned(st, file, r) == null) return Reply.error(404, "not_found", "nothing to pass");
        JsonObject p = new JsonObject();
        p.addProperty("url", "https://" + r.host + "/" + file + "/" + r.p("id") + "/pass/" + r.q("platform"));
        return RugbyHandlers.ok(p);
    }

    private static JsonArray links(Store st, Req r, boolean pending) {
        String me = AuthHandlers.userKey(st, r);
        JsonArray out = new JsonArray();
        for (JsonElement e : st.array("account-links")) {
            JsonObject l = e.getAsJsonObject();
            boolean p = l.has("pending") && l.get("pending").getAsBoolean();
            if (me.equals(RugbyHandlers.str(l, "holder")) && p == pending) out.add(l);
        }
        return out;
    }
}
