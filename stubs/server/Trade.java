/*
 * Local stand-in for the exchange's server: orders, quick trade, fees, favourites and rate
 * alerts. Not an exchange: limit and stop orders rest (holding balance) until cancelled; market
 * and quick-trade orders fill at once at the stand-in's current buy/sell price.
 */
package server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.time.Instant;
import java.time.LocalDate;
import java.time.ZoneId;
import java.util.ArrayList;
import java.util.List;

import server.LocalExchangeServer.Req;
import server.Market.Pair;
import server.State.Account;
import server.State.Order;

import static server.LocalExchangeServer.acct;
import static server.LocalExchangeServer.bad;
import static server.LocalExchangeServer.bd;
import static server.LocalExchangeServer.dec;
import static server.LocalExchangeServer.iso;
import static server.LocalExchangeServer.market;
import static server.LocalExchangeServer.state;

final class Trade {
    static final double QT_DAILY_LIMIT = 1_000_000;

    /** The quick-trade categories of a country (v2/category), the same list under each quote it offers. */
    static JsonObject categories(Req r) {
        JsonArray list = new JsonArray();
        int i = 0;
        for (JsonElement e : market.seed.getAsJsonArray("categories"))
            list.add(Json.o("sequence", ++i, "categoryName", e.getAsJsonObject().get("name"), "categoryId", e.getAsJsonObject().get("id")));
        JsonObject m = new JsonObject();
        for (String q : qtQuotes(r.p("countryCode"))) m.add(q, list);
        return Json.o("categories", m);
    }

    /** A country's quick-trade quotes: its own currency first, then every quote that is not a fiat currency. */
    static List<String> qtQuotes(String country) {
        JsonObject c = market.country(country);
        List<String> q = new ArrayList<>();
        if (c != null) q.add(c.get("quote").getAsString());
        for (String s : market.quotes) if (!q.contains(s) && !market.coins.get(s).has("fiat")) q.add(s);
        return q;
    }

    static JsonArray instant(String country) {
        JsonObject c = market.country(country);
        String q = c == null ? null : c.get("quote").getAsString();
        JsonArray a = new JsonArray();
        for (Pair p : market.pairs.values()) if (q == null || p.quote.equals(q)) a.add(market.instantJson(p));
        for (JsonElement e : a) e.getAsJsonObject().addProperty("isOTCTradeEnabled", LocalExchangeServer.quickTrade);
        return a;
    }

    /**
     * The quick-trade coin list of a country (qtcoins/{country}): its pairs in each quote it offers, with the keys
     * ZInstantCoin reads ("qc" is the quote; dynamicCategories the ids of the seed categories listing the coin).
     */
    static JsonObject qtCoins(String country) {
        JsonArray pairs = new JsonArray(), quotes = new JsonArray();
        for (String q : qtQuotes(country)) {
            quotes.add(Json.o("code", q, "name", market.coins.get(q).get("name"), "icon", market.icon(q)));
            for (Pair p : market.pairs.values()) {
                if (!p.quote.equals(q)) continue;
                JsonObject o = market.instantJson(p);
                o.add("dynamicCategories", market.categoryIds(p.base));
                o.addProperty("qc", q);
                o.addProperty("buyPrice", market.buy(p));
                o.addProperty("sellPrice", market.sell(p));
                o.addProperty("coinIcon", market.icon(p.base));
                o.addProperty("pricePrecision", Math.min(market.decimals(q), 4));
                o.addProperty("quantityPrecision", Math.min(market.decimals(p.base), 6));
                o.addProperty("perc24h", String.valueOf(market.change24h(p)));
                // The band around the current price a quick-trade limit price may take (the limit form's -1%/+1%).
                o.addProperty("qtLimitMinCircuitPercent", 10);
                o.addProperty("qtLimitMaxCircuitPercent", 10);
                pairs.add(o);
            }
        }
        return Json.o("tradePairs", pairs, "quoteCurrencies", quotes);
    }

    static JsonObject fees() {
        JsonObject slab = Json.o("slabStart", 0, "slabEnd", 1e12, "cutOfStart", 0, "cutOfEnd", 1e12, "fees", market.fee * 100, "market", "ALL");
        JsonArray s = new JsonArray();
        s.add(slab);
        // The charges listed with the slabs: the trading fee, whose rate the app takes from the slabs above.
        JsonArray charges = new JsonArray();
        charges.add(Json.o("id", 1, "fee", 0, "feeTitle", "Trading fee", "feeDescription", "Taken on the amount traded", "feeCode", "FEE", "sequence", 1));
        return Json.o("limitBuy", s, "limitSell", s, "marketBuy", s, "marketSell", s, "otherCharges",
                Json.o("limitBuy", charges, "limitSell", charges, "marketBuy", charges, "marketSell", charges));
    }

    /**
     * Remaining quick-trade limit per side for today, from today's quick trades: the limit is in INR, and the remainder
     * is given in the pair's quote currency (the one the app reads it in), at the server's prices; INR without a pair.
     */
    static JsonObject limits(Account a, Pair p) {
        long day = System.currentTimeMillis() / 86_400_000L;
        double buy = 0, sell = 0;
        for (JsonObject t : a.trades)
            if (t.get("source").getAsString().equals("QT") && t.get("ts").getAsLong() / 86_400_000L == day) {
                double v = market.value(t.get("toCurrency").getAsString(), "INR", t.get("filledAmount").getAsDouble());
                if (t.get("side").getAsString().equals("buy")) buy += v; else sell += v;
            }
        String quote = p == null ? "INR" : p.quote;
        return Json.o("buy", limit(buy, quote), "sell", limit(sell, quote));
    }

    static JsonObject limit(double used, String quote) {
        return Json.o("currentTime", (int) (System.currentTimeMillis() / 1000), "isDailyLimitReached", used >= QT_DAILY_LIMIT,
                "isMonthlyLimitReached", false, "isOrderLimitReached", false,
                "remainingDailyTradeLimit", market.value("INR", quote, Math.max(0, QT_DAILY_LIMIT - used)));
    }

    static JsonObject tradeFees() {
        List<JsonObject> fees = new ArrayList<>();
        fees.add(Json.o("fee", market.fee * 100, "feeDescription", "Maker fee", "feeTitle", "Maker", "feeCode", "MAKER", "sequence", 1, "id", 1));
        fees.add(Json.o("fee", market.fee * 100, "feeDescription", "Taker fee", "feeTitle", "Taker", "feeCode", "TAKER", "sequence", 2, "id", 2));
        return Json.o("feeList", fees, "feeProcessDescription", "", "feeProcessTitle", "", "customerLevel", "Standard", "tradeValue30Days", "0");
    }

    /**
     * A pair's charges (tradefees/{pair}), as the order form reads them: the trading fee (TFEE) that place() holds and
     * fill() takes; with the signed-in account's fee tier and what it traded over the last 30 days in the pair's quote,
     * as the account screen's card reads them.
     */
    static JsonObject pairFees(Account a, Pair p) {
        List<JsonObject> fees = new ArrayList<>();
        fees.add(Json.o("fee", market.fee * 100, "feeDescription", "Trading fee", "feeTitle", "Fee", "feeCode", "TFEE", "sequence", 1, "id", 1));
        double traded = 0;
        long since = System.currentTimeMillis() - 30L * 86_400_000L;
        if (a != null)
            for (JsonObject t : a.trades)
                if (t.get("ts").getAsLong() >= since)
                    traded += market.value(t.get("toCurrency").getAsString(), p.quote, t.get("filledAmount").getAsDouble());
        return Json.o("feeList", fees, "customerLevel", "Standard", "tradeValue30Days", traded);
    }

    // ---- orders

    static String side(String s) { return s != null && (s.equalsIgnoreCase("buy") || s.equalsIgnoreCase("bid")) ? "buy" : "sell"; }

    static String type(String t) {
        if (t == null) return "limit";
        t = t.toLowerCase();
        return t.equals("2") || t.startsWith("market") ? "market" : t.equals("3") || t.startsWith("stop") ? "stop" : "limit";
    }

    static JsonObject place(Req r) {
        Account a = acct(r, false);
        Pair p = market.pair(r.p("trade_pair"));
        if (p == null) return bad(false, 400, "Invalid trade pair");
        Order o = new Order();
        o.id = state.ids.incrementAndGet();
        o.created = System.currentTimeMillis();
        o.pair = p.name(); o.base = p.base; o.quote = p.quote;
        o.side = side(r.p("side"));
        o.type = type(r.p("tradeType"));
        o.price = dec(r.p("price"));
        o.size = dec(r.p("size"));
        o.stop = dec(r.p("stopRate"));
        BigDecimal mv = dec(r.p("marketOrderValue"));
        if (o.type.equals("market")) {
            o.price = bd(o.buy() ? market.buy(p) : market.sell(p));
            if (o.buy() && mv != null && mv.signum() > 0) o.size = mv.divide(o.price, 8, RoundingMode.DOWN);
        }
        if (o.size == null || o.size.signum() <= 0 || o.price == null || o.price.signum() <= 0) return bad(false, 23, "Invalid price or size");
        BigDecimal need = o.buy() ? o.price.multiply(o.size).multiply(BigDecimal.valueOf(1 + market.fee)) : o.size;
        String cur = o.buy() ? o.quote : o.base;
        if (a.avail(cur).compareTo(need) < 0) return bad(false, 203, "Insufficient balance");
        a.orders.add(o);
        if (o.type.equals("market")) fill(a, o, "EX");
        else {
            o.holdAmount = need;
            a.add(a.avail, cur, need.negate());
            a.add(a.held, cur, need);
        }
        return Json.ok(Json.o("id", o.id, "price", o.price.toPlainString(), "size", o.size.toPlainString(), "type", o.type, "trade_pair", o.pair,
                "side", o.side, "created_at", iso(o.created), "status", o.status.toLowerCase()));
    }

    /** Fills a whole order at its price against the stand-in itself and records the trade. */
    static JsonObject fill(Account a, Order o, String source) {
        BigDecimal amount = o.price.multiply(o.size), fee = amount.multiply(BigDecimal.valueOf(market.fee)).setScale(8, RoundingMode.HALF_UP);
        if (o.buy()) { a.add(a.avail, o.quote, amount.add(fee).negate()); a.add(a.avail, o.base, o.size); }
        else { a.add(a.avail, o.base, o.size.negate()); a.add(a.avail, o.quote, amount.subtract(fee)); }
        o.filled = o.size; o.avgPrice = o.price; o.status = "FILLED"; o.source = source;
        JsonObject t = Json.o("tradeId", state.ids.incrementAndGet(), "orderId", o.id, "tradeDate", iso(System.currentTimeMillis()),
                "ts", System.currentTimeMillis(), "fromCurrency", o.base, "toCurrency", o.quote, "side", o.side, "executedPrice", o.price,
                "filledQuantity", o.size, "filledAmount", amount, "tds", 0, "gst", 0, "makerFees", 0, "takerFees", fee, "intradayFees", 0,
                "totalFees", fee, "totalAmount", o.buy() ? amount.add(fee) : amount.subtract(fee), "source", source);
        a.trades.add(t);
        return t;
    }

    static JsonObject quick(Req r) {
        Account a = acct(r, false);
        Pair p = market.pair(r.p("trade_pair", "tradePair"));
        if (p == null) return bad(false, 400, "Invalid trade pair");
        Order o = new Order();
        o.id = state.ids.incrementAndGet();
        o.created = System.currentTimeMillis();
        // The quick-trade form sends trade_type 2 for its Limit tab's orders (the app prices a buy at the lower of the
        // market's buy price and the limit, a sell at the higher of its sell price and the limit); they fill at once.
        o.pair = p.name(); o.base = p.base; o.quote = p.quote; o.type = "2".equals(r.p("trade_type")) ? "limit" : "market";
        o.side = side(r.p("side"));
        o.price = bd(o.buy() ? market.buy(p) : market.sell(p));
        o.size = dec(r.p("size"));
        BigDecimal in = dec(r.p("userInputAmount"));
        // A buy by amount (quick trade's market buy) takes as much coin as the amount buys at this price.
        if (in != null && in.signum() > 0 && o.buy()) o.size = in.divide(o.price, 8, RoundingMode.DOWN);
        if (o.size == null || o.size.signum() <= 0) return bad(false, 23, "Invalid size");
        BigDecimal value = o.price.multiply(o.size);
        if (limits(a, p).getAsJsonObject(o.side).get("remainingDailyTradeLimit").getAsDouble() < value.doubleValue())
            return bad(false, 429, "Daily quick-trade limit reached");
        BigDecimal need = o.buy() ? value.multiply(BigDecimal.valueOf(1 + market.fee)) : o.size;
        if (a.avail(o.buy() ? o.quote : o.base).compareTo(need) < 0) return bad(false, 203, "Insufficient balance");
        a.orders.add(o);
        JsonObject t = fill(a, o, "QT");
        t.addProperty("id", o.id);
        t.addProperty("status", "FILLED");
        t.addProperty("trade_pair", o.pair);
        // The quick-trade app (orders/qt) reads the fill as {trade, trendingCoins} and nothing else.
        if (r.low.endsWith("orders/qt"))
            return Json.ok(Json.o("trade", Json.o("orderId", o.id, "price", o.price, "qty", o.size, "tradeValue", value,
                    "fees", t.get("totalFees"), "tdsValue", 0, "totalAmount", t.get("totalAmount")), "trendingCoins", new JsonArray()));
        return Json.ok(t);
    }

    static JsonObject myOrders(Req r) {
        Account a = acct(r, false);
        Pair p = market.pair(r.p("trade_pair"));
        String st = r.p("status");
        JsonArray out = new JsonArray();
        for (int i = a.orders.size() - 1; i >= 0; i--) {
            Order o = a.orders.get(i);
            if (p != null && !o.pair.equals(p.name())) continue;
            // The pair screen's My orders asks for "pending" (open) or "completed" (filled or cancelled) orders, in its words:
            // status pending/complete/cancel, side bid/ask (as it places them).
            boolean open = o.status.equals("OPEN");
            if (st != null && !st.equalsIgnoreCase("all") && !st.equalsIgnoreCase(o.status) && !(st.matches("(?i)open|pending") && open)
                    && !(st.matches("(?i)completed?") && !open)) continue;
            out.add(Json.o("id", o.id, "type", o.type, "side", o.buy() ? "bid" : "ask", "price", o.price, "stop_price", o.stop, "open_size", o.size.subtract(o.filled),
                    "filled_size", o.filled, "executed_value", o.filled.multiply(o.avgPrice), "status", open ? "pending" : o.status.equals("FILLED") ? "complete" : "cancel", "created_at", o.created,
                    "market_order_amt", o.type.equals("market") ? o.price.multiply(o.size) : null, "trade_pair", o.pair));
        }
        return Json.ok(page(out, r));
    }

    static boolean in(JsonObject body, String key, String v) {
        if (!body.has(key) || !body.get(key).isJsonArray() || body.getAsJsonArray(key).size() == 0) return true;
        for (JsonElement e : body.getAsJsonArray(key)) if (e.getAsString().equalsIgnoreCase(v)) return true;
        return false;
    }

    /** Whether a time falls in the startDate..endDate days the app sends (yyyy-MM-dd, or epoch milliseconds from the date range picker); a missing or other bound is open. */
    static boolean inDates(JsonObject body, long time) {
        LocalDate d = Instant.ofEpochMilli(time).atZone(ZoneId.systemDefault()).toLocalDate(), from = day(body, "startDate"), to = day(body, "endDate");
        return (from == null || !d.isBefore(from)) && (to == null || !d.isAfter(to));
    }

    static LocalDate day(JsonObject body, String key) {
        String v = body.has(key) && !body.get(key).isJsonNull() ? body.get(key).getAsString() : "";
        if (v.isEmpty() || v.equals("0")) return null;
        if (v.matches("\\d+")) return Instant.ofEpochMilli(Long.parseLong(v)).atZone(ZoneId.systemDefault()).toLocalDate();
        try {
            return LocalDate.parse(v);
        } catch (java.time.format.DateTimeParseException e) {
            return null; // another form of date: that bound is left open
        }
    }

    static JsonArray page(JsonArray all, Req r) {
        int limit = r.p("limit") == null ? 20 : Integer.parseInt(r.p("limit")), pg = r.p("pageIndex", "page") == null ? 1 : Integer.parseInt(r.p("pageIndex", "page"));
        JsonArray out = new JsonArray();
        for (int i = Math.max(0, pg - 1) * limit; i < all.size() && out.size() < limit; i++) out.add(all.get(i));
        return out;
    }

    /** Open orders (OpenOrders shape) or closed ones (OrderHistory shape), filtered by the request's lists. */
    static JsonArray list(Account a, Req r, boolean open) {
        JsonArray out = new JsonArray();
        for (int i = a.orders.size() - 1; i >= 0; i--) {
            Order o = a.orders.get(i);
            if (open != o.status.equals("OPEN") || !in(r.body, "trade_pair", o.pair) || !in(r.body, "side", o.side)
                    || !in(r.body, "source", o.source) || !in(r.body, "status", o.status) || !in(r.body, "orderType", o.type.equals("stop") ? "STOPLOSS" : o.type)
                    || !inDates(r.body, o.created)) continue;
            double pct = o.filled.doubleValue() / o.size.doubleValue() * 100;
            out.add(Json.o("orderId", o.id, open ? "orderDate" : "tradeDate", iso(o.created), "fromCurrency", o.base, "toCurrency", o.quote,
                    "orderType", o.type.toUpperCase(), "side", o.side.toUpperCase(), "status", o.status, "source", o.source,
                    "triggerCondition", o.stop == null ? "" : "<= " + o.stop.toPlainString(), "expiry", "GTC", "filledQuantity", o.filled,
                    "totalQuantity", o.size, "percentFilled", pct, "price", o.price, "avgPrice", o.avgPrice,
                    "amount", o.price.multiply(o.size), "filledAmount", o.filled.multiply(o.avgPrice)));
        }
        return page(out, r);
    }

    static JsonArray trades(Account a, Req r) {
        JsonArray out = new JsonArray();
        for (int i = a.trades.size() - 1; i >= 0; i--) {
            JsonObject t = a.trades.get(i);
            String pair = t.get("fromCurrency").getAsString() + "-" + t.get("toCurrency").getAsString();
            if (in(r.body, "trade_pair", pair) && in(r.body, "side", t.get("side").getAsString()) && in(r.body, "source", t.get("source").getAsString())) out.add(t);
        }
        return page(out, r);
    }

    static JsonObject summary(Account a, boolean open) {
        int n = 0;
        for (Order o : a.orders) if (open == o.status.equals("OPEN")) n++;
        return Json.o("count", n, "totalCount", n, "exchangeCount", n, "qtCount", 0);
    }

    static Order find(Account a, long id) {
        for (Order x : a.orders) if (x.id == id) return x;
        return null;
    }

    /** The account's trades (fills) of one order. */
    static List<JsonObject> fillsOf(Account a, long id) {
        List<JsonObject> f = new ArrayList<>();
        for (JsonObject t : a.trades) if (t.get("orderId").getAsLong() == id) f.add(t);
        return f;
    }

    static BigDecimal feesOf(List<JsonObject> fills) {
        BigDecimal fees = BigDecimal.ZERO;
        for (JsonObject t : fills) fees = fees.add(t.get("totalFees").getAsBigDecimal());
        return fees;
    }

    /** One order's summary (orderSummary / openOrderSummary ?OrderId=): its detail and its fills, as OrderSummaryFragment reads them. */
    static JsonObject orderSummary(Account a, long id) {
        Order o = find(a, id);
        if (o == null) return bad(false, 1017, "Order not found");
        List<JsonObject> mine = fillsOf(a, id);
        JsonArray fills = new JsonArray();
        for (JsonObject t : mine) fills.add(t);
        BigDecimal fees = feesOf(mine);
        BigDecimal filledAmount = o.filled.multiply(o.avgPrice), amount = o.price.multiply(o.size);
        JsonObject d = Json.o("orderId", o.id, "orderDate", iso(o.created), "fromCurrency", o.base, "toCurrency", o.quote,
                "fromCurrencyName", market.coins.get(o.base).get("name"), "toCurrencyName", market.coins.get(o.quote).get("name"),
                "orderType", o.type.equals("stop") ? "STOPLOSS" : o.type.toUpperCase(), "side", o.side.toUpperCase(), "status", o.status, "source", o.source,
                "triggerCondition", o.stop == null ? "" : "<= " + o.stop.toPlainString(), "expiry", iso(o.created + 365L * 86_400_000L),
                "filledQuantity", o.filled, "totalQuantity", o.size, "percentFilled", o.filled.doubleValue() / o.size.doubleValue() * 100,
                "price", o.price, "amount", amount, "filledAmount", filledAmount, "makerFees", market.fee * 100, "takerFees", market.fee * 100,
                "totalQty", o.size, "tds", 0, "gst", 0, "fees", fees,
                "totalAmount", o.filled.signum() == 0 ? amount : o.buy() ? filledAmount.add(fees) : filledAmount.subtract(fees));
        JsonArray detail = new JsonArray();
        detail.add(d);
        return Json.o("orderDetail", detail, "tradeHistory", fills);
    }

    /** orders/{id} (cancel unless GET) and orders/{id}/fills. */
    static JsonObject order(Req r) {
        Account a = acct(r, false);
        long id;
        try { id = Long.parseLong(r.seg(3)); } catch (RuntimeException e) { return bad(false, 404, "Unknown order path"); }
        Order o = find(a, id);
        if (o == null) return bad(false, 1017, "Order not found");
        if ("fills".equalsIgnoreCase(r.seg(4))) {
            // The fills and the order's detail as the order details sheet reads them (ReturnOrderSettlement).
            List<JsonObject> mine = fillsOf(a, id);
            JsonArray f = new JsonArray();
            for (JsonObject t : mine)
                f.add(Json.o("orderid", id, "size", t.get("filledQuantity"), "price", t.get("executedPrice"), "amount", t.get("filledAmount"),
                        "feesType", "taker", "fees", t.get("takerFees"), "gst", t.get("gst"), "tds", t.get("tds"), "intradayFees", t.get("intradayFees"),
                        "totalFees", t.get("totalFees"), "feeCurrency", o.quote, "createDate", t.get("ts")));
            // The fills' TDS, and the effective price: what the fills cost (or paid) with their fees and TDS, per unit filled.
            BigDecimal tds = BigDecimal.ZERO, total = BigDecimal.ZERO;
            for (JsonObject t : mine) {
                tds = tds.add(t.get("tds").getAsBigDecimal());
                total = total.add(t.get("totalAmount").getAsBigDecimal());
            }
            JsonObject detail = Json.o("id", id, "type", o.type.toUpperCase(), "size", o.size, "side", o.side.toUpperCase(),
                    "openQty", o.size.subtract(o.filled), "executedQty", o.filled, "price", o.price, "orderValue", o.price.multiply(o.size),
                    "totalFees", feesOf(mine), "totalTDS", tds, "avgExecutedPrice", o.avgPrice, "tradePair", o.base + "/" + o.quote, "feeCurrency", o.quote,
                    "createDate", o.created, "status", o.status);
            if (o.filled.signum() > 0) detail.addProperty("effectivePrice", (o.buy() ? total.add(tds) : total.subtract(tds)).divide(o.filled, 8, RoundingMode.HALF_UP));
            return Json.ok(Json.o("orderId", id, "fills", f, "orderDetail", detail, "averagePrice", o.avgPrice, "filledQuantity", o.filled));
        }
        if (!"GET".equals(r.method)) {
            if (!o.status.equals("OPEN")) return bad(false, 2012, "Order already closed");
            String cur = o.buy() ? o.quote : o.base;
            a.add(a.held, cur, o.holdAmount.negate());
            a.add(a.avail, cur, o.holdAmount);
            o.holdAmount = BigDecimal.ZERO;
            o.status = "CANCELLED";
        }
        JsonObject d = Json.o("id", o.id, "trade_pair", o.pair, "side", o.side, "price", o.price, "size", o.size, "status", o.status.toLowerCase());
        // The pair screen's My orders (CancelMyOrderCallback) takes ResponseCode.Success (200) as a cancelled order.
        return "GET".equals(r.method) ? Json.ok(d) : Json.status(200, "Order cancelled", d);
    }

    static JsonObject favourites(Req r) {
        Account a = acct(r, false);
        if (!"GET".equals(r.method)) {
            List<String> names = new ArrayList<>();
            if (r.body.has("TradePair") && r.body.get("TradePair").isJsonArray()) for (JsonElement e : r.body.getAsJsonArray("TradePair")) names.add(e.getAsString());
            else if (r.p("TradePair", "tradePair") != null) names.add(r.p("TradePair", "tradePair"));
            for (String n : names) {
                Pair p = market.pair(n);
                if (p == null && n.matches("\\d+")) p = market.pairById(Long.parseLong(n));
                if (p != null && !a.favourites.remove(p.name())) a.favourites.add(p.name());
            }
        }
        JsonArray out = new JsonArray();
        for (String n : a.favourites) {
            Pair p = market.pair(n);
            out.add(Json.o("id", p.id, "tradePairId", p.id, "coinName", market.coins.get(p.base).get("name"), "fromCurrency", p.base, "toCurrency", p.quote));
        }
        return Json.ok(out);
    }

    // ---- rate alerts: ratealert/{add|update|delete|userDetails|ltp}/{pair or id}

    static JsonObject alerts(Req r, String path) {
        String op = r.seg(3), arg = r.seg(4);
        // pairs/all/...: every pair an alert can be set on.
        if ("pairs".equalsIgnoreCase(op)) return Json.ok(Json.o("pairList", market.pairList(null)));
        if ("ltp".equalsIgnoreCase(op)) {
            Pair p = market.pair(arg);
            return p == null ? bad(false, 400, "Invalid pair") : Json.ok(Json.o("Pair", p.name(), "LTP", market.num(market.price(p), p.quote)));
        }
        Account a = acct(r, false);
        String rate = r.p("Rate"), type = r.p("RateType");
        switch (op == null ? "" : op.toLowerCase()) {
            case "add": {
                Pair p = market.pair(arg);
                if (p == null || dec(rate) == null) return bad(false, 400, "Invalid pair or rate");
                // The app's add sends only Rate: the side is the rate's against the pair's price, 0 above (or at) and 1 below.
                if (type == null) type = dec(rate).compareTo(BigDecimal.valueOf(market.price(p))) < 0 ? "1" : "0";
                a.alerts.add(Json.o("id", state.ids.incrementAndGet(), "pair", p.name(), "rate", rate, "rateType", Integer.parseInt(type), "time", iso(System.currentTimeMillis())));
                return Json.ok(Json.o("Rate", rate, "RateType", type, "message", "Alert added"));
            }
            case "update": case "delete": {
                String match = op.equalsIgnoreCase("update") ? r.p("oldRate") : rate;
                for (JsonObject al : a.alerts)
                    if ((al.get("id").getAsString().equals(arg) || al.get("pair").getAsString().equalsIgnoreCase(arg))
                            && (match == null || dec(match).compareTo(dec(al.get("rate").getAsString())) == 0)) {
                        if (op.equalsIgnoreCase("delete")) a.alerts.remove(al);
                        else { al.addProperty("rate", rate); if (type != null) al.addProperty("rateType", Integer.parseInt(type)); }
                        return Json.ok(Json.o("Rate", rate, "RateType", type, "message", "Alert " + op.toLowerCase() + "d"));
                    }
                return bad(false, 3013, "No such alert");
            }
            default: {
                JsonArray l = new JsonArray();
                Pair p = market.pair(arg);
                // userDetails/{pair} lists the pair's alerts, userDetails/{coin} those on the coin's pairs.
                for (JsonObject al : a.alerts) {
                    String n = al.get("pair").getAsString();
                    if (p != null ? n.equals(p.name()) : arg == null || n.startsWith(arg.toUpperCase() + "-")) l.add(al);
                }
                return Json.ok(Json.o("alertList", l));
            }
        }
    }
}
