/*
 * Local stand-in for the exchange's server (tests and local runs only): earnings. The exchange pays
 * each coin's annual yield (market.json "earnYield", in percent) on what a user holds of it
 * (available plus held), accruing from every change of that balance on. api/v1/earnings lists the
 * coins it pays on with their yield and what the user has earned on each, over the account's life
 * and over the last 30 days.
 */
package server;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.util.ArrayList;
import java.util.List;

import server.State.Account;

final class Earnings {
    static final long YEAR = 365L * 24 * 3600 * 1000, MONTH = 30L * 24 * 3600 * 1000;

    private Earnings() {}

    /** A currency's total balance from a moment on. */
    static final class Step {
        final long at;
        final BigDecimal total;
        Step(long at, BigDecimal total) { this.at = at; this.total = total; }
    }

    /** Notes an account's new balance of a currency (every change of its balances comes here). */
    static void record(Account a, String c) {
        a.balances.computeIfAbsent(c, k -> new ArrayList<>()).add(new Step(System.currentTimeMillis(), a.avail(c).add(a.held(c))));
    }

    /** What the balances earned between two moments: each balance times the yearly rate for the time it was held. */
    static BigDecimal earned(List<Step> steps, BigDecimal yieldPercent, long from, long to) {
        BigDecimal sum = BigDecimal.ZERO;
        for (int i = 0; i < steps.size(); i++) {
            long start = Math.max(steps.get(i).at, from), end = Math.min(i + 1 < steps.size() ? steps.get(i + 1).at : to, to);
            if (end > start) sum = sum.add(steps.get(i).total.multiply(yieldPercent).multiply(BigDecimal.valueOf(end - start)));
        }
        return sum.divide(BigDecimal.valueOf(100L * YEAR), 20, RoundingMode.DOWN);
    }

    /** GET api/v1/earnings: the coins paying earnings, with the signed-in user's earnings in each coin's decimals. */
    static JsonObject list(LocalExchangeServer.Req r) {
        Account a = LocalExchangeServer.acct(r, false);
        long now = System.currentTimeMillis();
        JsonArray out = new JsonArray();
        for (JsonObject c : LocalExchangeServer.market.coins.values()) {
            if (!c.has("earnYield")) continue;
            String code = c.get("code").getAsString();
            BigDecimal rate = c.get("earnYield").getAsBigDecimal();
            List<Step> steps = a.balances.getOrDefault(code, List.of());
            int scale = c.get("decimals").getAsInt();
            BigDecimal life = earned(steps, rate, 0, now).setScale(scale, RoundingMode.DOWN);
            BigDecimal month = earned(steps, rate, now - MONTH, now).setScale(scale, RoundingMode.DOWN);
            // A coin the user has earned nothing on yet offers to start trading it.
            out.add(Json.o("currency", c.get("name"), "symbol", code, "image", LocalExchangeServer.market.icon(code), "currentYield", rate,
                    "lifeTimeEarning", life, "lastMonthEarning", month, "startTradingLifetime", life.signum() == 0, "startTradingLastMonth", month.signum() == 0));
        }
        return Json.ok(out);
    }
}
