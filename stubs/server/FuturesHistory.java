/*
 * Local stand-in for the exchange's futures server (its REST base, futuresApiUrl): the signed-in
 * user's futures history lists, orders/history, trades/history and transactions/history, read
 * from the futures accounts that Futures.java keeps. Each answers a page in the futures
 * envelope's pagination shape {totalCount, nextTimestamp, data}, newest first: a page holds at
 * most `limit` records (20 when none is sent) older than the `cursor`, and nextTimestamp is the
 * cursor of the next page (null on the last one). The trade history lists the fills of the user's
 * market orders and the transaction history the realised PnL of its closes, as Futures.java keeps
 * them (it charges no commission or funding). Also the statement filters (`filters`: the futures pairs and transaction types) and
 * the emailed CSV statements of those lists (`v2/reports/orders-history|trades-history|txn-history`,
 * from/to dates, pairs and sides or types, each comma-joined; an empty selection takes all): the
 * statement's rows are mailed to the account's email (kept per account as {report, sentTo, rows})
 * and answered as CSV lines; none matching answers no data. The wallet's statement
 * (`reports/walletBalance`, at the root: fromDate/toDate, txnType DEPOSIT|WITHDRAWAL, txnStatus) is
 * mailed the same way from the futures wallet's transfers that Futures.java keeps.
 */
package server;

import com.google.gson.JsonObject;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.WeakHashMap;

import server.LocalExchangeServer.Req;
import server.State.Account;

final class FuturesHistory {
    static final List<String> TYPES = List.of("REALIZED_PNL", "FEE_DISCOUNT", "COMMISSION", "GST_ON_COMMISSION", "FUNDING_FEE", "GST_ON_FUNDING_FEE");

    /** The statements mailed, per account, oldest first. */
    static final Map<Account, List<JsonObject>> sent = new WeakHashMap<>();

    /** While set, the three history lists fail with this message (400) (LocalExchangeServer.futuresHistoryFails). */
    static volatile String historyFailure;

    static boolean serves(String path) {
        return path.equals("orders/history") || path.equals("trades/history") || path.equals("transactions/history")
                || path.equals("filters") || path.startsWith("v2/reports/") || path.equals("reports/walletbalance");
    }

    static JsonObject route(Req r, String path) {
        if (Futures.down) throw Futures.error(503, "Futures trading is under maintenance");
        if (r.acct == null) throw Futures.error(401, "Unauthorized");
        if (historyFailure != null && path.endsWith("s/history")) throw Futures.error(400, historyFailure);
        if (path.equals("filters")) {
            List<JsonObject> pairs = new ArrayList<>();
            for (com.google.gson.JsonElement e : Futures.pairs()) {
                JsonObject p = e.getAsJsonObject();
                pairs.add(Json.o("name", p.get("name"), "pair", p.get("pair"), "isActive", true, "iconURL", p.get("iconURL"),
                        "baseAsset", p.get("baseAsset"), "quoteAsset", p.get("quoteAsset"), "marginAsset", p.get("marginAsset")));
            }
            return Futures.ok(Json.o("pairs", pairs, "types", TYPES));
        }
        Futures.User u = Futures.user(r.acct);
        if (path.startsWith("v2/reports/")) return report(r.acct, u, path.substring(11), r);
        if (path.equals("reports/walletbalance")) return walletReport(r.acct, u, r);
        if (path.equals("orders/history")) {
            List<JsonObject> rows = new ArrayList<>();
            for (JsonObject o : u.placed) rows.add(order(o));
            return Futures.ok(page(rows, r));
        }
        return Futures.ok(page(path.equals("trades/history") ? u.trades : u.ledger, r));
    }

    /** An order as its history row (OrderHistoryEntity): a resting order is NEW until filled (whole, at its price) or cancelled. */
    static JsonObject order(JsonObject o) {
        BigDecimal price = o.get("price").getAsBigDecimal(), qty = o.get("orderAmount").getAsBigDecimal();
        boolean filled = o.has("status") && "FILLED".equals(o.get("status").getAsString());
        String executed = (filled ? qty : o.get("filledAmount").getAsBigDecimal()).toPlainString();
        BigDecimal margin = o.has("lockedMargin") ? o.get("lockedMargin").getAsBigDecimal() : BigDecimal.ZERO;
        int leverage = margin.signum() == 0 ? 1 : qty.multiply(price).divide(margin, 0, RoundingMode.HALF_UP).intValue();
        String symbol = o.get("symbol").getAsString();
        return Json.o("clientOrderId", o.get("clientOrderId").getAsString(), "updatedAt", o.get("time").getAsString(),
                "symbol", symbol, "type", o.get("type").getAsString(), "isIsolated", true, "side", o.get("side").getAsString(),
                "price", price.toPlainString(), "avgPrice", filled ? price.toPlainString() : "0", "origQty", qty.toPlainString(), "cumQty", filled ? executed : "0",
                "executedQty", executed, "reduceOnly", false,
                "status", o.has("status") ? o.get("status").getAsString() : "NEW", "leverage", leverage, "subType", "PRIMARY",
                "contractType", o.get("contractType").getAsString(),
                "iconUrl", LocalExchangeServer.market.icon(symbol.substring(0, symbol.length() - Futures.MARGIN.length())));
    }

    /** Mails the statement of a history list, narrowed by the request's dates, pairs and sides (or types). */
    static JsonObject report(Account a, Futures.User u, String report, Req r) {
        if (!report.equals("orders-history") && !report.equals("trades-history") && !report.equals("txn-history"))
            throw Futures.error(404, "Not served by the local stand-in: " + r.path);
        String[] period = period(a, r, "from", "to");
        String from = period[0], to = period[1];
        boolean orders = report.equals("orders-history"), trades = report.equals("trades-history");
        List<String> pairs = keys(r.p("pair")), kinds = keys(r.p(orders || trades ? "side" : "type"));
        // A statement's columns: its history rows' fields.
        List<String> columns = orders ? List.of("updatedAt", "clientOrderId", "symbol", "type", "side", "price", "origQty", "executedQty", "status")
                : trades ? List.of("time", "id", "symbol", "type", "side", "price", "quantity", "role", "fee", "realizedProfit")
                : List.of("time", "id", "symbol", "type", "amount", "asset");
        List<String> rows = new ArrayList<>();
        for (JsonObject o : orders ? u.placed : trades ? u.trades : u.ledger) {
            String day = o.get("time").getAsString().substring(0, 10);
            if (day.compareTo(from) < 0 || day.compareTo(to) > 0) continue;
            if (!pairs.isEmpty() && !pairs.contains(o.get("symbol").getAsString())) continue;
            if (!kinds.isEmpty() && !kinds.contains(orders || trades ? o.get("side").getAsString().toLowerCase() : o.get("type").getAsString())) continue;
            JsonObject h = orders ? order(o) : o;
            List<String> cells = new ArrayList<>();
            for (String c : columns) cells.add(h.get(c).getAsString());
            rows.add(String.join(",", cells));
        }
        return mail(a, report, orders ? "time,orderId,pair,type,side,price,quantity,executed,status" : String.join(",", columns), rows);
    }

    /**
     * Mails the statement of the futures wallet's transfers, narrowed by the request's dates, types
     * (DEPOSIT: from spot into futures, the transfer's CREDIT; WITHDRAWAL: back to spot) and statuses.
     */
    static JsonObject walletReport(Account a, Futures.User u, Req r) {
        String[] period = period(a, r, "fromDate", "toDate");
        String from = period[0], to = period[1];
        List<String> types = keys(r.p("txnType")), statuses = keys(r.p("txnStatus")), rows = new ArrayList<>();
        for (JsonObject t : u.transactions) {
            String time = t.get("createdAt").getAsString(), day = time.substring(0, 10), status = t.get("txnStatus").getAsString();
            String type = "CREDIT".equals(t.get("txnType").getAsString()) ? "DEPOSIT" : "WITHDRAWAL";
            if (day.compareTo(from) < 0 || day.compareTo(to) > 0 || !types.isEmpty() && !types.contains(type) || !statuses.isEmpty() && !statuses.contains(status)) continue;
            rows.add(String.join(",", time, t.get("txnRefId").getAsString(), type, t.get("txnAmount").getAsString(), Futures.MARGIN, status));
        }
        return mail(a, "walletBalance", "time,reference,type,amount,asset,status", rows);
    }

    /** A statement request's period (its from and to parameters), checked as every statement is: CSV by email, to an account with an email, from no later than to. */
    static String[] period(Account a, Req r, String fromName, String toName) {
        if (!"csv".equals(r.p("reportFormat")) || !"email".equals(r.p("sendType"))) throw Futures.error(400, "Only CSV statements by email");
        if (a.email.isEmpty()) throw Futures.error(400, "Add an email address to receive statements");
        String from = r.p(fromName), to = r.p(toName);
        if (from == null || to == null || from.compareTo(to) > 0) throw Futures.error(400, "Invalid date range");
        return new String[] {from, to};
    }

    /** Mails a statement's rows (under its header) to the account's email and answers them; none answers no data. */
    static JsonObject mail(Account a, String report, String header, List<String> rows) {
        if (rows.isEmpty()) return Json.o("statusCode", 200, "statusDescription", "No records found for the selected filters", "data", null);
        rows.add(0, header);
        sent.computeIfAbsent(a, k -> new ArrayList<>()).add(Json.o("report", report, "sentTo", a.email, "rows", rows));
        return Json.o("statusCode", 200, "statusDescription", "Statement sent to " + a.email, "data", rows);
    }

    /** A comma-joined selection; empty selects all. */
    static List<String> keys(String joined) {
        List<String> out = new ArrayList<>();
        if (joined != null) for (String k : joined.split(",")) if (!k.isBlank()) out.add(k.trim());
        return out;
    }

    /**
     * A page of rows kept oldest first, given newest first: the cursor is a row's place in the
     * list (from 1, oldest), so a page holds the rows below the cursor.
     */
    static JsonObject page(List<JsonObject> rows, Req r) {
        int limit = r.p("limit") == null ? 20 : Integer.parseInt(r.p("limit"));
        int below = r.p("cursor") == null ? rows.size() : Math.min(rows.size(), Integer.parseInt(r.p("cursor")) - 1);
        List<JsonObject> out = new ArrayList<>();
        for (int i = below - 1; i >= 0 && out.size() < limit; i--) out.add(rows.get(i));
        int next = below - out.size();
        return Json.o("totalCount", rows.size(), "nextTimestamp", next > 0 && !out.isEmpty() ? next + 1 : null, "data", out);
    }
}
