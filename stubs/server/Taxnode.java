/*
 * Local stand-in for the exchange's server: the BeldeNor tax partner (api/v1/Taxnode/*). It says
 * whether the account's country offers the partner, and keeps each account's connection status
 * (1 connected, 2 disconnected, as the app codes them), which the account sets when it connects
 * (consents to share its trades with the partner) or disconnects. The stand-in calls no partner.
 */
package server;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import server.LocalExchangeServer.Reply;
import server.LocalExchangeServer.Req;
import server.State.Account;

final class Taxnode {
    private Taxnode() {}

    static final int CONNECTED = 1, DISCONNECTED = 2;
    private static final String KEY = "taxnode.connectionStatus";

    static JsonObject route(Req r, String p) {
        Account a = LocalExchangeServer.acct(r, false);
        switch (p) {
            case "taxnode/usersupport": return Json.ok(supported(a));
            case "taxnode/status": return Json.ok(status(a));
            case "taxnode/update": {
                if (!supported(a)) throw new Reply(400, Json.status(400, "The tax partner is not offered in your country", null));
                String s = r.p("status");
                int code = s == null ? 0 : Integer.parseInt(s.trim());
                if (code != CONNECTED && code != DISCONNECTED) throw new Reply(400, Json.status(400, "Unknown connection status " + s, null));
                a.settings.put(KEY, String.valueOf(code));
                return Json.ok(status(a));
            }
            default: throw new Reply(404, Json.status(404, "Not served by the local stand-in: " + r.path, null));
        }
    }

    /** Whether the account's country (by its dialling code) lists the BeldeNor feature. */
    private static boolean supported(Account a) {
        JsonObject c = LocalExchangeServer.market.country(a.cc.replace("+", ""));
        if (c == null) return false;
        for (JsonElement f : c.getAsJsonArray("features")) if ("BeldeNor".equals(f.getAsString())) return true;
        return false;
    }

    /** {connectionStatus}: disconnected until the account connects. */
    private static JsonObject status(Account a) {
        return Json.o("connectionStatus", Integer.valueOf(a.settings.getOrDefault(KEY, String.valueOf(DISCONNECTED))));
    }

    /** An account's connection status as the server holds it. */
    static int connectionStatus(Account a) {
        return Integer.parseInt(a.settings.getOrDefault(KEY, String.valueOf(DISCONNECTED)));
    }
}
