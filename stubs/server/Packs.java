/*
 * Local stand-in for the exchange's server: crypto packs (seeded baskets of coins). A pack unit is
 * priced from its coins' current prices; buying debits the pack's quote currency and holds units, selling releases
 * units and credits their value less the fee; each order goes into the account's pack history.
 */
package server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.math.BigDecimal;
import java.util.Map;

import server.LocalExchangeServer.Req;
import server.State.Account;

import static server.LocalExchangeServer.acct;
import static server.LocalExchangeServer.bad;
import static server.LocalExchangeServer.market;

final class Packs {
    /** A message the next myPackOverview call fails with (400), then cleared (LocalExchangeServer.packOverviewFailsOnce). */
    static volatile String overviewFailure;

    static JsonObject route(Req r, String path) {
        String op = r.seg(3) == null ? "" : r.seg(3).toLowerCase();
        switch (op) {
            case "chartfilter": {
                // Periods in days (the key the listing sorts by and a chart is asked for) and their titles.
                JsonArray f = new JsonArray();
                for (Map.Entry<String, String> e : PERIODS.entrySet()) f.add(Json.o("key", e.getKey(), "value", e.getValue()));
                return Json.ok(Json.o("default", "7", "data", f));
            }
            case "detail": return Json.ok(detail(pack(r.seg(4)), null));
            case "charts": return Json.ok(chart(pack(r.seg(4)), r.p("days", "filter", "deviceId")));
            // suggestion/{currency, or country}/{the pack just traded, 0 for none}: the other packs priced in that currency.
            case "suggestion": return Json.ok(suggest(r.seg(4), r.seg(5)));
            // A pack's buy terms (its coins, quote currency and least investment) are public.
            case "buy": return Json.ok(order(pack(r.seg(4)), null));
            case "mypack": case "mypackshort": case "mypackoverview": case "mypackhistory": case "myallpackhistory":
            case "fees": case "sell": case "trade": break;
            // The listing (cryptopack/{country or coin}) is public: guests see the packs too.
            default: return Json.ok(list(r.seg(3), 100));
        }
        Account a = acct(r, false);
        switch (op) {
            case "mypack": return Json.ok(r.seg(4) == null ? mine(a) : detail(pack(r.seg(4)), a));
            case "mypackshort": {
                JsonArray l = new JsonArray();
                for (Long id : a.packs.keySet()) l.add(Json.o("packId", id, "heading", market.pack(id).get("heading")));
                return Json.ok(l);
            }
            case "mypackoverview": {
                String failure = overviewFailure;
                if (failure != null) { overviewFailure = null; throw new LocalExchangeServer.Reply(400, Json.status(400, failure, null)); }
                // The holding of one pack, with its name, quote currency and the coins' held quantities.
                JsonObject p = pack(r.seg(4)), o = holding(a, p);
                o.add("heading", p.get("heading"));
                o.add("quoteCurrency", p.get("quote"));
                o.add("coins", order(p, a).get("coin"));
                return Json.ok(o);
            }
            // One pack's history (the pack overview's page) is the bare list of its orders.
            case "mypackhistory": return Json.ok(history(a, r).get("data"));
            case "myallpackhistory": return Json.ok(history(a, r));
            case "fees": {
                // fees/{id}/{buy|sell}: the rates taken on a pack order, in percent (one platform fee, on either side).
                pack(r.seg(4));
                JsonArray f = new JsonArray();
                f.add(Json.o("id", 1, "fee", market.fee * 100, "feeTitle", "Platform fee", "feeDescription", "Taken on the amount traded",
                        "feeCode", "FEE", "sequence", 1));
                return Json.ok(f);
            }
            case "sell": return Json.ok(order(pack(r.seg(4)), a));
            default: return trade(a, r);
        }
    }

    /** The most one buy order may invest, in the pack's quote currency. */
    static final double MAX_ORDER = 100_000;

    static final Map<String, String> PERIODS = new java.util.LinkedHashMap<>();
    static { PERIODS.put("1", "1 Day"); PERIODS.put("7", "1 Week"); PERIODS.put("30", "1 Month"); }

    /** A pack unit's value at a time: its weights priced then, normalised to 1.0 at seed prices. */
    static double unitAt(JsonObject p, long t) {
        double v = 0, base = 0;
        for (Map.Entry<String, JsonElement> w : p.getAsJsonObject("weights").entrySet()) {
            Market.Pair pr = market.pairs.get(w.getKey() + "-" + p.get("quote").getAsString());
            if (pr != null) { v += w.getValue().getAsDouble() * market.price(pr, t) / pr.seedPrice; base += w.getValue().getAsDouble(); }
        }
        return base == 0 ? 0 : v / base;
    }

    static JsonObject pack(String id) {
        JsonObject p = id == null || !id.matches("\\d+") ? null : market.pack(Long.parseLong(id));
        return p == null ? bad(false, 404, "Unknown pack") : p;
    }

    /** The packs holding a coin, or those of a country (priced in its currency), or all ("all", a coin id or none). */
    static JsonArray list(String coin, int max) {
        JsonArray a = new JsonArray();
        boolean any = coin == null || coin.isEmpty() || coin.matches("\\d+|all");
        JsonObject country = any ? null : market.country(coin);
        for (JsonElement e : market.seed.getAsJsonArray("packs")) {
            JsonObject p = e.getAsJsonObject();
            boolean in = any || (country != null ? country.get("currency").getAsString().equals(p.get("quote").getAsString())
                    : p.getAsJsonObject("weights").has(coin.toUpperCase()));
            if (a.size() >= max || !in) continue;
            JsonArray coins = new JsonArray();
            for (String c : p.getAsJsonObject("weights").keySet()) coins.add(Json.o("currencyCode", c, "icon", market.icon(c)));
            double change = (market.packUnit(p) - 1) * 100;
            JsonArray performance = new JsonArray();
            long now = System.currentTimeMillis();
            for (String d : PERIODS.keySet())
                performance.add(Json.o("key", d, "value", String.valueOf((unitAt(p, now) / unitAt(p, now - Long.parseLong(d) * 86_400_000L) - 1) * 100)));
            a.add(Json.o("packId", p.get("id"), "heading", p.get("heading"), "tagLine", p.get("tagLine"), "minimumInvestment", p.get("minimumInvestment"),
                    "investorCount", investors(p.get("id").getAsLong()), "isNew", false, "trending", change > 0, "reward", null, "coins", coins,
                    "performance", performance));
        }
        return a;
    }

    /** The packs priced in a currency (or in a country's), less the one left out. */
    static JsonArray suggest(String where, String leftOut) {
        JsonObject country = where == null ? null : market.country(where);
        String q = country != null ? country.get("currency").getAsString() : where;
        JsonArray a = new JsonArray();
        for (JsonElement e : list(null, 100)) {
            JsonObject p = e.getAsJsonObject();
            // Its return over the default period (chartFilter's 7 days), as the listing's card shows it.
            p.addProperty("percentChange", Double.parseDouble(p.getAsJsonArray("performance").get(1).getAsJsonObject().get("value").getAsString()));
            if (market.pack(p.get("packId").getAsLong()).get("quote").getAsString().equalsIgnoreCase(q) && !p.get("packId").getAsString().equals(leftOut)) a.add(p);
        }
        return a;
    }

    static long investors(long id) {
        long n = 0;
        for (Account x : LocalExchangeServer.state.byMobile.values()) if (x.packs.containsKey(id)) n++;
        return n;
    }

    static JsonObject detail(JsonObject p, Account a) {
        String q = p.get("quote").getAsString();
        JsonArray b = new JsonArray();
        double total = 0;
        for (Map.Entry<String, JsonElement> w : p.getAsJsonObject("weights").entrySet()) total += w.getValue().getAsDouble();
        for (Map.Entry<String, JsonElement> w : p.getAsJsonObject("weights").entrySet()) {
            Market.Pair pr = market.pairs.get(w.getKey() + "-" + q);
            // The 24h change in hundredths, as the exchange sends it: the pack's coin rows show it as it comes.
            b.add(Json.o("code", w.getKey(), "composition", w.getValue().getAsDouble() / total * 100, "icon", market.icon(w.getKey()),
                    "name", market.coins.get(w.getKey()).get("name"), "percentDiff", pr == null ? 0 : Math.round(market.change24h(pr) * 100) / 100.0, "quantity", 0));
        }
        return Json.o("breakdown", b, "description", p.get("tagLine"), "heading", p.get("heading"), "investorCount", investors(p.get("id").getAsLong()),
                "minimumInvestment", p.get("minimumInvestment"), "quoteCurrency", q, "reward", null, "rewardCode", 0, "rewardDescription", null,
                "totalCoins", b.size(), "myHolding", a == null ? null : holding(a, p));
    }

    /** A holding's value; its profit or loss is sent as a size, as the app signs it from current against invested value. */
    static JsonObject holding(Account a, JsonObject p) {
        double[] h = a.packs.getOrDefault(p.get("id").getAsLong(), new double[2]);
        double cur = h[0] * market.packUnit(p);
        return Json.o("currentValuation", cur, "investedValuation", h[1], "pnlAmount", Math.abs(cur - h[1]), "pnlPercent", h[1] == 0 ? 0 : Math.abs(cur - h[1]) / h[1] * 100);
    }

    /**
     * A pack's order terms: buy (no account) its coins' shares and least investment; sell (an account) the value held, its
     * coins' held quantities, and the least that can be sold.
     */
    static JsonObject order(JsonObject p, Account a) {
        JsonObject d = detail(p, null);
        double[] h = a == null ? new double[2] : a.packs.getOrDefault(p.get("id").getAsLong(), new double[2]);
        double unit = market.packUnit(p);
        for (JsonElement c : d.getAsJsonArray("breakdown")) {
            JsonObject coin = c.getAsJsonObject();
            Market.Pair pr = market.pairs.get(coin.get("code").getAsString() + "-" + p.get("quote").getAsString());
            // A unit holds each coin's share of 1.0 quote at its seed price.
            coin.addProperty("quantity", pr == null ? 0 : h[0] * coin.get("composition").getAsDouble() / 100 / pr.seedPrice);
        }
        return Json.o("heading", p.get("heading"), "quoteCurrency", p.get("quote"), "minimumInvestment", p.get("minimumInvestment"),
                "maximumInvestment", MAX_ORDER, "minTransactionAmount", p.get("minimumInvestment"), "currentValuation", h[0] * unit, "coin", d.get("breakdown"));
    }

    static JsonObject mine(Account a) {
        double cur = 0, inv = 0;
        JsonArray l = new JsonArray();
        for (Long id : a.packs.keySet()) {
            JsonObject p = market.pack(id), h = holding(a, p);
            h.add("packId", p.get("id"));
            h.add("heading", p.get("heading"));
            h.add("quoteCurrency", p.get("quote"));
            JsonArray coins = new JsonArray();
            for (String c : p.getAsJsonObject("weights").keySet()) coins.add(Json.o("coinCode", c, "coinIconUrl", market.icon(c)));
            h.add("coins", coins);
            l.add(h);
            cur += h.get("currentValuation").getAsDouble();
            inv += h.get("investedValuation").getAsDouble();
        }
        return Json.o("currentValuation", cur, "investedValuation", inv, "pnlAmount", Math.abs(cur - inv), "pnlPercent", inv == 0 ? 0 : Math.abs(cur - inv) / inv * 100,
                "quoteCurrency", market.country(a.cc.replace("+", "")).get("currency").getAsString(), "packList", l);
    }

    static JsonObject trade(Account a, Req r) {
        JsonObject p = pack(r.p("CryptoPackId"));
        long id = p.get("id").getAsLong();
        String q = p.get("quote").getAsString();
        double amt = Double.parseDouble(r.p("InvestmentAmount")), unit = market.packUnit(p);
        double[] h = a.packs.getOrDefault(id, new double[2]); // held once a buy goes through
        if ("buy".equalsIgnoreCase(r.p("Side"))) {
            if (amt < p.get("minimumInvestment").getAsDouble()) return bad(false, 23, "Below the minimum investment");
            if (amt > MAX_ORDER) return bad(false, 24, "Above the maximum investment");
            // The amount invested pays the coins and the fee on them: amount / (1 + fee) buys units.
            BigDecimal need = BigDecimal.valueOf(amt);
            if (a.avail(q).compareTo(need) < 0) return bad(false, 203, "Insufficient balance");
            a.add(a.avail, q, need.negate());
            h[0] += amt / (1 + market.fee) / unit; h[1] += amt;
            a.packs.put(id, h);
            record(a, p, "buy", amt, amt - amt / (1 + market.fee), amt / (1 + market.fee));
        } else {
            // The app sends IsFullSell with every order from its summary: the amount sells its units, and the whole
            // holding goes once the amount reaches the holding's value (to the cent).
            double units = Math.min(h[0], amt / unit);
            if ("true".equalsIgnoreCase(r.p("IsFullSell")) && amt >= Math.floor(h[0] * unit * 100) / 100) units = h[0];
            if (units <= 0) return bad(false, 69, "Nothing to sell");
            h[1] -= h[0] == 0 ? 0 : h[1] * units / h[0];
            h[0] -= units;
            a.add(a.avail, q, BigDecimal.valueOf(units * unit * (1 - market.fee)));
            if (h[0] <= 1e-12) a.packs.remove(id);
            record(a, p, "sell", units * unit, units * unit * market.fee, units * unit * (1 - market.fee));
        }
        return Json.ok("Pack " + r.p("Side") + " done");
    }

    /**
     * A pack order done: its amount, the fee taken and what went into the pack (buy) or to the user (sell), each kept to 8
     * decimals as the exchange keeps amounts (units times a moving unit price can land a hair off the amount, 49.899999...).
     */
    static void record(Account a, JsonObject p, String side, double gross, double fee, double net) {
        a.packHistory.add(Json.o("orderId", a.packHistory.size() + 1, "packId", p.get("id"), "heading", p.get("heading"), "side", side,
                "quoteCurrency", p.get("quote"), "grossAmount", dec8(gross), "fees", dec8(fee), "feePercent", market.fee * 100, "netAmount", dec8(net),
                "tds", 0, "tdsPercent", 0, "gst", 0, "gstPercent", 0, "isDelisted", false,
                "transactionDate", LocalExchangeServer.iso(System.currentTimeMillis())));
    }

    static double dec8(double v) {
        return BigDecimal.valueOf(v).setScale(8, java.math.RoundingMode.HALF_UP).doubleValue();
    }

    /**
     * The account's pack orders, newest first, a page (page from 1, limit) at a time: all of them (myAllPackHistory, filtered
     * by the body's packId and tradeType lists when given) or one pack's (myPackHistory/{id}).
     */
    static JsonObject history(Account a, Req r) {
        String ids = r.seg(4) != null ? r.seg(4) : r.p("packId"), types = r.p("tradeType");
        JsonArray all = new JsonArray();
        for (int i = a.packHistory.size() - 1; i >= 0; i--) {
            JsonObject o = a.packHistory.get(i);
            if (ids != null && !java.util.Arrays.asList(ids.split(",")).contains(o.get("packId").getAsString())) continue;
            if (types != null && !types.toLowerCase().contains(o.get("side").getAsString())) continue;
            all.add(o);
        }
        int page = r.p("page") == null ? 1 : Integer.parseInt(r.p("page")), limit = r.p("limit") == null ? 20 : Integer.parseInt(r.p("limit"));
        JsonArray l = new JsonArray();
        for (int i = (page - 1) * limit; i < Math.min(all.size(), page * limit); i++) l.add(all.get(i));
        return Json.o("totalRecord", all.size(), "data", l);
    }

    /** The pack's value over a period (days; 25 points, in millis) as a percentage of its value at seed prices, and its change over it. */
    static JsonObject chart(JsonObject p, String days) {
        String n = days == null ? "" : days.replaceAll("\\D", "");
        int d = n.isEmpty() ? 7 : Integer.parseInt(n);
        JsonArray a = new JsonArray();
        long now = System.currentTimeMillis();
        for (int i = 24; i >= 0; i--) {
            long t = now - i * d * 3_600_000L;
            a.add(Json.o("t", t, "y", unitAt(p, t) * 100));
        }
        double first = unitAt(p, now - 24L * d * 3_600_000L);
        return Json.o("dataPoints", a, "performance", first == 0 ? 0 : (unitAt(p, now) / first - 1) * 100);
    }
}
