/*
 * Local stand-in for the exchange's server: crypto packs (seeded baskets of coins). A pack unit is
 * priced from its coins' current prices; buying debits the pack's quote currency and holds units.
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
    static JsonObject route(Req r, String path) {
        String op = r.seg(3) == null ? "" : r.seg(3).toLowerCase();
        switch (op) {
            case "chartfilter": return Json.ok(Json.o("filters", java.util.List.of(Json.o("key", "1D", "value", "1"), Json.o("key", "1W", "value", "7"), Json.o("key", "1M", "value", "30"))));
            case "detail": return Json.ok(detail(pack(r.seg(4)), null));
            case "charts": return Json.ok(chart(pack(r.seg(4)), r.p("days", "filter")));
            case "suggestion": return Json.ok(list(r.seg(4), r.seg(5) == null ? 3 : Integer.parseInt(r.seg(5))));
            default: break;
        }
        Account a = acct(r, false);
        switch (op) {
            case "mypack": return Json.ok(r.seg(4) == null ? mine(a) : detail(pack(r.seg(4)), a));
            case "mypackshort": {
                JsonArray l = new JsonArray();
                for (Long id : a.packs.keySet()) l.add(Json.o("packId", id, "heading", market.pack(id).get("heading")));
                return Json.ok(l);
            }
            case "mypackoverview": return Json.ok(holding(a, pack(r.seg(4))));
            case "mypackhistory": case "myallpackhistory": return Json.ok(new JsonArray());
            case "fees": {
                double v = Double.parseDouble(r.seg(5)), fee = v * market.fee;
                return Json.ok(Json.o("fees", fee, "tds", 0, "gst", 0, "total", v + fee));
            }
            case "buy": case "sell": {
                JsonObject p = pack(r.seg(4));
                double[] h = a.packs.getOrDefault(p.get("id").getAsLong(), new double[2]);
                String q = p.get("quote").getAsString();
                return Json.ok(Json.o("availableBalance", a.avail(q), "quoteCurrency", q, "unitPrice", market.packUnit(p),
                        "holdingValue", h[0] * market.packUnit(p), "minimumInvestment", p.get("minimumInvestment")));
            }
            case "trade": return trade(a, r);
            default: return Json.ok(list(r.seg(3), 100));
        }
    }

    static JsonObject pack(String id) {
        JsonObject p = id == null || !id.matches("\\d+") ? null : market.pack(Long.parseLong(id));
        return p == null ? bad(false, 404, "Unknown pack") : p;
    }

    static JsonArray list(String coin, int max) {
        JsonArray a = new JsonArray();
        for (JsonElement e : market.seed.getAsJsonArray("packs")) {
            JsonObject p = e.getAsJsonObject();
            if (a.size() >= max || (coin != null && !coin.matches("\\d+|all") && !p.getAsJsonObject("weights").has(coin.toUpperCase()))) continue;
            JsonArray coins = new JsonArray();
            for (String c : p.getAsJsonObject("weights").keySet()) coins.add(Json.o("code", c, "icon", market.icon(c), "name", market.coins.get(c).get("name")));
            double change = (market.packUnit(p) - 1) * 100;
            a.add(Json.o("packId", p.get("id"), "heading", p.get("heading"), "tagLine", p.get("tagLine"), "minimumInvestment", p.get("minimumInvestment"),
                    "investorCount", investors(p.get("id").getAsLong()), "isNew", false, "trending", change > 0, "reward", null, "coins", coins,
                    "performance", java.util.List.of(Json.o("key", "Since launch", "value", String.format("%.2f%%", change)))));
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
            b.add(Json.o("code", w.getKey(), "composition", w.getValue().getAsDouble() / total * 100, "icon", market.icon(w.getKey()),
                    "name", market.coins.get(w.getKey()).get("name"), "percentDiff", pr == null ? 0 : market.change24h(pr), "quantity", 0));
        }
        return Json.o("breakdown", b, "description", p.get("tagLine"), "heading", p.get("heading"), "investorCount", investors(p.get("id").getAsLong()),
                "minimumInvestment", p.get("minimumInvestment"), "quoteCurrency", q, "reward", null, "rewardCode", 0, "rewardDescription", null,
                "totalCoins", b.size(), "myHolding", a == null ? null : holding(a, p));
    }

    static JsonObject holding(Account a, JsonObject p) {
        double[] h = a.packs.getOrDefault(p.get("id").getAsLong(), new double[2]);
        double cur = h[0] * market.packUnit(p);
        return Json.o("currentValuation", cur, "investedValuation", h[1], "pnlAmount", cur - h[1], "pnlPercent", h[1] == 0 ? 0 : (cur - h[1]) / h[1] * 100);
    }

    static JsonObject mine(Account a) {
        double cur = 0, inv = 0;
        JsonArray l = new JsonArray();
        for (Long id : a.packs.keySet()) {
            JsonObject p = market.pack(id), h = holding(a, p);
            h.add("packId", p.get("id"));
            h.add("heading", p.get("heading"));
            l.add(h);
            cur += h.get("currentValuation").getAsDouble();
            inv += h.get("investedValuation").getAsDouble();
        }
        return Json.o("currentValuation", cur, "investedValuation", inv, "pnlAmount", cur - inv, "pnlPercent", inv == 0 ? 0 : (cur - inv) / inv * 100,
                "quoteCurrency", "INR", "packList", l);
    }

    static JsonObject trade(Account a, Req r) {
        JsonObject p = pack(r.p("CryptoPackId"));
        long id = p.get("id").getAsLong();
        String q = p.get("quote").getAsString();
        double amt = Double.parseDouble(r.p("InvestmentAmount")), unit = market.packUnit(p);
        double[] h = a.packs.computeIfAbsent(id, k -> new double[2]);
        if ("buy".equalsIgnoreCase(r.p("Side"))) {
            if (amt < p.get("minimumInvestment").getAsDouble()) return bad(false, 23, "Below the minimum investment");
            BigDecimal need = BigDecimal.valueOf(amt * (1 + market.fee));
            if (a.avail(q).compareTo(need) < 0) return bad(false, 203, "Insufficient balance");
            a.add(a.avail, q, need.negate());
            h[0] += amt / unit; h[1] += amt;
        } else {
            double units = "true".equalsIgnoreCase(r.p("IsFullSell")) ? h[0] : Math.min(h[0], amt / unit);
            if (units <= 0) return bad(false, 69, "Nothing to sell");
            h[1] -= h[0] == 0 ? 0 : h[1] * units / h[0];
            h[0] -= units;
            a.add(a.avail, q, BigDecimal.valueOf(units * unit * (1 - market.fee)));
            if (h[0] <= 1e-12) a.packs.remove(id);
        }
        return Json.ok("Pack " + r.p("Side") + " done");
    }

    static JsonArray chart(JsonObject p, String days) {
        int d = days == null ? 7 : Integer.parseInt(days.replaceAll("\\D", "").isEmpty() ? "7" : days.replaceAll("\\D", ""));
        JsonArray a = new JsonArray();
        long now = System.currentTimeMillis();
        for (int i = 24; i >= 0; i--) {
            long t = now - i * d * 3_600_000L;
            double v = 0, base = 0;
            for (Map.Entry<String, JsonElement> w : p.getAsJsonObject("weights").entrySet()) {
                Market.Pair pr = market.pairs.get(w.getKey() + "-" + p.get("quote").getAsString());
                if (pr != null) { v += w.getValue().getAsDouble() * market.price(pr, t) / pr.seedPrice; base += w.getValue().getAsDouble(); }
            }
            a.add(Json.o("time", t, "value", base == 0 ? 0 : v / base * 100));
        }
        return a;
    }
}
