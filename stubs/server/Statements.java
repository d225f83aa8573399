/*
 * Local stand-in for the exchange's server: account statements (api/v1/Statement/*). It lists the
 * statement types the app offers and records each statement an account requests (its period and
 * types), as the exchange queues one for mailing; the stand-in sends no mail.
 */
package server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.TimeZone;

import server.LocalExchangeServer.Req;
import server.State.Account;

final class Statements {
    private Statements() {}

    /** id, statementType, displayName: the types an account statement can cover. */
    private static final Object[][] TYPES = {
            {1, 1, "Trade statement"},
            {2, 2, "Wallet statement"},
            {3, 3, "Deposit and withdrawal statement"},
    };

    static JsonArray types() {
        JsonArray a = new JsonArray();
        for (Object[] t : TYPES)
            a.add(Json.o("id", t[0], "statementType", t[1], "display", true, "displayName", t[2], "docType", 1, "iconURL", "",
                    "isCsvSupport", true, "isPdfSupport", true));
        return a;
    }

    private static String name(int id) {
        for (Object[] t : TYPES) if ((int) t[0] == id) return (String) t[2];
        return null;
    }

    /** {fromDate, toDate (epoch millis), statementRequestObjects: [{statementTypes: id}]}: records the request for the account. */
    static JsonObject request(Req r) {
        Account a = LocalExchangeServer.acct(r, false);
        long from, to;
        try {
            from = Long.parseLong(r.p("fromDate"));
            to = Long.parseLong(r.p("toDate"));
        } catch (RuntimeException e) {
            return LocalExchangeServer.bad(false, 400, "Invalid statement period");
        }
        if (from > to || to > System.currentTimeMillis() + 86_400_000L) return LocalExchangeServer.bad(false, 400, "Invalid statement period");
        List<String> names = new ArrayList<>();
        JsonElement objects = r.body.get("statementRequestObjects");
        if (objects != null && objects.isJsonArray())
            for (JsonElement e : objects.getAsJsonArray()) {
                JsonElement id = e.isJsonObject() ? e.getAsJsonObject().get("statementTypes") : null;
                String n = id == null ? null : name(id.getAsInt());
                if (n == null) return LocalExchangeServer.bad(false, 400, "Unknown statement type");
                if (!names.contains(n)) names.add(n);
            }
        if (names.isEmpty()) return LocalExchangeServer.bad(false, 400, "No statement type chosen");
        String to_ = a.email.isEmpty() ? a.mobile : a.email;
        JsonObject s = Json.o("id", LocalExchangeServer.state.ids.incrementAndGet(), "fromDate", day(from), "toDate", day(to),
                "types", names, "sentTo", to_, "status", "Requested", "requestedOn", LocalExchangeServer.iso(System.currentTimeMillis()));
        a.statements.add(s);
        String message = String.join(", ", names) + " for " + day(from) + ".." + day(to) + " will be sent to " + to_;
        return Json.o("statusCode", 200, "statusDescription", "Success", "message", message, "data", message);
    }

    /** The statements an account has requested, oldest first. */
    static JsonArray list(Account a) {
        JsonArray out = new JsonArray();
        for (JsonObject s : a.statements) out.add(s.deepCopy());
        return out;
    }

    private static String day(long ms) {
        SimpleDateFormat f = new SimpleDateFormat("yyyy-MM-dd");
        f.setTimeZone(TimeZone.getDefault());
        return f.format(new Date(ms));
    }
}
