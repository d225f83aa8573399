/*
 * Local stand-in for the exchange's futures server (its REST base, futuresApiUrl): the perpetual
 * futures pairs, one per market pair quoted in USDT (margined in USDT), with precisions, order
 * filters and fees derived from the market's drifting price and fee; and each signed-in user's
 * futures account: opened once (KYC-verified accounts only), a USDT wallet filled from the spot
 * wallet, leverage per pair, and orders that hold their margin (order value / leverage) from the
 * wallet. A limit order is listed as an open order until cancelled, which releases the margin (it
 * never fills; a close holds no margin). A market order fills at once at the market's price (the
 * ask for a buy, the bid for a sell) into the user's position of its direction on the pair (BUY
 * long, SELL short; a fill on an open one adds to it at the average entry), which holds the fill's
 * margin; an order naming a position (the app's close) fills against it instead: the closed part's
 * margin and its realised PnL go back to the wallet, and a fully closed position leaves the open
 * ones. An open position's margin can be added from the wallet or removed back to it (as much as
 * the position can release), which moves its liquidation price; a take-profit or stop-loss order on
 * it (STOP_MARKET, naming it) rests among the open orders as its TP/SL leg; a new order's own
 * take-profit and stop-loss become legs linked to it (orders/{linkId}/linked), which wait while it
 * rests and join its position's open orders when it fills. Answers in the futures
 * envelope {statusCode, statusDescription, data}, with only the fields the app's entities read.
 * Each market order's fill is kept for the trade history (a taker's, with no fee: the stand-in
 * charges none), and each close's realised PnL for the transaction history; every order placed stays in
 * the order history, a market one FILLED, a cancelled one (or a closed position's leg) CANCELED. The futures socket's
 * order book of a pair (depth) holds every user's resting limit orders on it.
 * It also keeps each signed-in user's favourite futures pairs (pairs/favourites: the list, and its
 * replacement by the list the app sends), futures account or not. Placing or cancelling an order
 * pushes the user's wallet to their private futures socket (WsFeed.balance).
 */
package server;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;
import java.util.WeakHashMap;

import server.LocalExchangeServer.Req;
import server.State.Account;

import static server.LocalExchangeServer.market;

final class Futures {
    static final String MARGIN = "USDT";

    /** A user's futures account: its profile, its wallet (available and held as margin), leverage per pair and orders. */
    static final class User {
        JsonObject profile;
        BigDecimal available = BigDecimal.ZERO, locked = BigDecimal.ZERO;
        final Map<String, Integer> leverage = new TreeMap<>();
        final List<JsonObject> orders = new ArrayList<>();
        /** Every order it placed, oldest first (orders/history rows): status FILLED or CANCELED once it has left the open orders. */
        final List<JsonObject> placed = new ArrayList<>();
        /** Its positions, oldest first, open and closed (positionStatus). */
        final List<JsonObject> positions = new ArrayList<>();
        /** Its wallet's transfers, oldest first. */
        final List<JsonObject> transactions = new ArrayList<>();
        /** Its market orders' fills (trades/history rows), oldest first. */
        final List<JsonObject> trades = new ArrayList<>();
        /** Its closes' realised PnL (transactions/history rows), oldest first. */
        final List<JsonObject> ledger = new ArrayList<>();
        /** The TP/SL legs of its resting order-form orders (orders/{linkId}/linked rows): WAITING while the order rests, CANCELED with it. */
        final List<JsonObject> legs = new ArrayList<>();
    }

    /** The futures accounts by spot account (a new server has new accounts, so none carry over). */
    private static final Map<Account, User> users = new WeakHashMap<>();

    /** Each spot account's favourite futures pairs, in the order they were first sent. */
    private static final Map<Account, List<String>> favourites = new WeakHashMap<>();

    /** The futures paths the app calls at the server root (the spot API's paths start with api/). */
    static boolean serves(String path) {
        return path.equals("user") || path.equals("leverages") || path.equals("orders") || path.startsWith("orders/")
                || path.equals("wallet/balance") || path.equals("wallet/transfer") || path.equals("wallet/transactions")
                || path.equals("positions") || path.startsWith("positions/");
    }

    /** Whether the futures service is down for maintenance (LocalExchangeServer.futuresDowntime): its REST calls answer 503. */
    static volatile boolean down;

    /** A message the next wallet/balance call fails with (400), then cleared (LocalExchangeServer.futuresBalanceFailsOnce). */
    static volatile String balanceFailure;

    static JsonObject route(Req r, String path) {
        if (down) throw error(503, "Futures trading is under maintenance");
        if (path.equals("pairs")) return ok(pairs());
        // A user's futures data (positions, statement filters) needs a signed-in user.
        if (r.acct == null) throw error(401, "Unauthorized");
        if (path.equals("pairs/favourites")) return ok(Json.o("pair", favourites(r)));
        if (path.equals("user")) return "POST".equals(r.method) ? ok(open(r.acct, r)) : ok(user(r.acct).profile);
        if (path.equals("wallet/balance") && balanceFailure != null) { String m = balanceFailure; balanceFailure = null; throw error(400, m); }
        if (path.equals("wallet/balance")) return ok(balance(user(r.acct)));
        if (path.equals("wallet/transactions")) return ok(transactions(user(r.acct), r));
        if (path.equals("wallet/transfer")) return ok(transfer(r.acct, Integer.parseInt(r.p("type")), LocalExchangeServer.dec(r.p("amount"))));
        if (path.equals("leverages") && "PUT".equals(r.method)) return ok(setLeverage(user(r.acct), r));
        if (path.equals("leverages")) {
            List<JsonObject> l = new ArrayList<>();
            for (Map.Entry<String, Integer> e : user(r.acct).leverage.entrySet()) l.add(Json.o("pairId", e.getKey(), "leverage", e.getValue(), "marginType", 0)); // 0: the margin type whose leverage the app lets the user change
            return ok(Json.o("leverages", l));
        }
        if (path.equals("orders") && "POST".equals(r.method)) return ok(pushBalance(r.acct, place(user(r.acct), r)));
        if (path.equals("orders/open")) return ok(openOrders(user(r.acct), r));
        if (path.equals("positions")) return ok(positions(user(r.acct), r.p("status")));
        if (path.equals("positions/margin/add") || path.equals("positions/margin/remove")) return ok(margin(user(r.acct), r, path.endsWith("add")));
        if (path.startsWith("orders/") && path.endsWith("/linked")) return ok(linked(user(r.acct), path.substring(7, path.length() - 7)));
        if (path.startsWith("orders/") && "DELETE".equals(r.method)) return ok(pushBalance(r.acct, cancel(user(r.acct), path.substring(7))));
        throw error(404, "Not served by the local stand-in: " + r.path);
    }

    /** The user's favourite pairs; a PUT replaces them with the known pairs it sends under "pair" (the app sends the whole list). */
    static List<String> favourites(Req r) {
        List<String> fav = favourites.computeIfAbsent(r.acct, a -> new ArrayList<>());
        if ("PUT".equals(r.method)) {
            if (!r.body.has("pair") || !r.body.get("pair").isJsonArray()) throw error(400, "pair must be a list");
            List<String> sent = new ArrayList<>();
            for (com.google.gson.JsonElement e : r.body.getAsJsonArray("pair")) {
                String symbol = e.getAsString();
                pair(symbol);
                if (!sent.contains(symbol)) sent.add(symbol);
            }
            fav.clear();
            fav.addAll(sent);
        }
        return new ArrayList<>(fav);
    }

    /** The signed-in user's futures account; 404 (the app's "no futures account yet") before it is opened. */
    static User user(Account a) {
        User u = users.get(a);
        if (u == null) throw error(404, "Futures user not found");
        return u;
    }

    /** Opens the account's futures account from the app's request; only a KYC-verified account may, and only once. */
    static JsonObject open(Account a, Req r) {
        if (users.containsKey(a)) throw error(409, "Futures user already exists");
        if (a.kycStatus != 2) throw error(403, "KYC is not verified");
        String now = LocalExchangeServer.iso(System.currentTimeMillis());
        User u = new User();
        u.profile = Json.o("id", (int) LocalExchangeServer.state.ids.incrementAndGet(), "accountId", r.p("accountId"), "userId", a.guid,
                "firstName", r.p("firstName"), "lastName", r.p("lastName"), "userType", "INDIVIDUAL", "countryCode", r.p("countryCode"),
                "phone", r.p("phone"), "email", r.p("email"), "kycLevel", Integer.parseInt(r.p("kycLevel")), "isBlocked", false,
                "tradingEnabled", true, "status", r.p("status") == null ? "ACTIVE" : r.p("status"), "createdAt", now, "updatedAt", now);
        users.put(a, u);
        return u.profile;
    }

    /** The order's answer, after the user's wallet it changed is pushed to their private futures socket. */
    static <T> T pushBalance(Account a, T answer) {
        LocalExchangeServer.futuresBalance(a, balance(user(a)));
        return answer;
    }

    static JsonObject balance(User u) {
        return Json.o("withdrawableBalance", u.available, "lockedBalance", u.locked, "availableBalance", u.available);
    }

    /** Moves margin asset between the spot wallet and the futures wallet: type 1 deposits to futures, 2 withdraws to spot. */
    static JsonObject transfer(Account a, int type, BigDecimal amount) {
        User u = user(a);
        if (amount == null || amount.signum() <= 0) throw error(400, "Invalid amount");
        if (type == 1) {
            if (a.avail(MARGIN).compareTo(amount) < 0) throw error(400, "Insufficient spot balance");
            a.add(a.avail, MARGIN, amount.negate());
            u.available = u.available.add(amount);
        } else {
            if (u.available.compareTo(amount) < 0) throw error(400, "Insufficient futures balance");
            u.available = u.available.subtract(amount);
            a.add(a.avail, MARGIN, amount);
        }
        String now = LocalExchangeServer.iso(System.currentTimeMillis());
        u.transactions.add(Json.o("txnRefId", "FT" + LocalExchangeServer.state.ids.incrementAndGet(), "txnAmount", amount.toPlainString(),
                "type", "TRANSFER", "txnType", type == 1 ? "CREDIT" : "DEBIT", "txnStatus", "SUCCESS", "createdAt", now, "updatedAt", now));
        return balance(u);
    }

    /** A page (from 1) of the wallet's transfers, newest first; a missing or non-positive pageSize takes 20. */
    static List<JsonObject> transactions(User u, Req r) {
        int page = r.p("page") == null ? 1 : Math.max(1, Integer.parseInt(r.p("page")));
        int size = r.p("pageSize") == null ? 20 : Integer.parseInt(r.p("pageSize"));
        if (size <= 0) size = 20;
        List<JsonObject> out = new ArrayList<>(u.transactions);
        java.util.Collections.reverse(out);
        int from = Math.min(out.size(), (page - 1) * size);
        return new ArrayList<>(out.subList(from, Math.min(out.size(), from + size)));
    }

    static Market.Pair pair(String symbol) {
        for (Market.Pair p : market.pairs.values()) if (p.quote.equals(MARGIN) && (p.base + p.quote).equals(symbol)) return p;
        throw error(400, "Unknown pair " + symbol);
    }

    static int maxLeverage(Market.Pair p) { return market.price(p) >= 1000 ? 100 : 50; }

    static JsonObject setLeverage(User u, Req r) {
        Market.Pair p = pair(r.p("contractName")); // the app's FUpdateLeverageRequest names the pair so
        int leverage = Integer.parseInt(r.p("leverage"));
        if (leverage < 1 || leverage > maxLeverage(p)) throw error(400, "Leverage must be 1 to " + maxLeverage(p));
        u.leverage.put(p.base + p.quote, leverage);
        return Json.o("updatedLeverage", leverage, "contractName", p.base + p.quote);
    }

    /** The leverage the account's futures account holds for a pair, null while none is set (or before it is opened). */
    static Integer leverage(Account a, String symbol) {
        User u = users.get(a);
        return u == null ? null : u.leverage.get(symbol);
    }

    /**
     * Places an order: its value (quantity x price, the market's for a market order) must reach the
     * pair's minimum, and its margin (value / leverage) must be in the futures wallet; the margin is
     * then held. A leverage of 0 (none picked) takes the pair's set leverage, 1 by default. An
     * order naming a position closes (part of) it, with no minimum and no margin. A market order
     * fills at once; a limit order rests.
     */
    static JsonObject place(User u, Req r) {
        Market.Pair p = pair(r.p("pair"));
        JsonObject position = r.p("positionId") == null ? null : position(u, r.p("positionId"));
        String symbol = p.base + p.quote, side = r.p("side"), type = r.p("orderType");
        if ("STOP_MARKET".equals(type) && position != null) return tpsl(u, p, position, r);
        if (!"BUY".equals(side) && !"SELL".equals(side)) throw error(400, "Invalid side");
        if (!"LIMIT".equals(type) && !"MARKET".equals(type)) throw error(400, "Order type " + type + " is not supported");
        BigDecimal qty = LocalExchangeServer.dec(r.p("quantity"));
        if (qty == null || qty.signum() <= 0) throw error(400, "Invalid quantity");
        int leverage = r.p("leverage") == null ? 0 : Integer.parseInt(r.p("leverage"));
        if (leverage == 0) leverage = u.leverage.getOrDefault(symbol, 1);
        if (leverage < 1 || leverage > maxLeverage(p)) throw error(400, "Leverage must be 1 to " + maxLeverage(p));
        BigDecimal price = "LIMIT".equals(type) ? LocalExchangeServer.dec(r.p("price"))
                : LocalExchangeServer.bd("BUY".equals(side) ? market.buy(p) : market.sell(p));
        if (price == null || price.signum() <= 0) throw error(400, "Invalid price");
        boolean fills = "MARKET".equals(type);
        BigDecimal value = qty.multiply(price);
        if (position != null) {
            // A close: against the named open position of this pair, the opposite side, at most its quantity.
            if (!"OPEN".equals(position.get("positionStatus").getAsString()) || !symbol.equals(position.get("contractPair").getAsString()))
                throw error(400, "Position is not open on " + symbol);
            if (side.equals("LONG".equals(position.get("positionType").getAsString()) ? "BUY" : "SELL"))
                throw error(400, "A close order takes the position's opposite side");
            if (qty.compareTo(position.get("quantity").getAsBigDecimal()) > 0) throw error(400, "Quantity exceeds the position's");
        } else if (value.compareTo(BigDecimal.valueOf(5)) < 0) throw error(400, "Order value is below the minimum of 5 " + MARGIN);
        BigDecimal margin = position != null ? BigDecimal.ZERO : value.divide(BigDecimal.valueOf(leverage), 8, RoundingMode.UP);
        if (u.available.compareTo(margin) < 0) throw error(400, "Insufficient balance");
        u.available = u.available.subtract(margin);
        u.locked = u.locked.add(margin);
        JsonObject order = Json.o("clientOrderId", String.valueOf(LocalExchangeServer.state.ids.incrementAndGet()),
                "time", LocalExchangeServer.iso(System.currentTimeMillis()), "symbol", symbol, "contractType", "PERPETUAL", "type", type,
                "side", side, "price", price, "orderAmount", qty, "filledAmount", 0,
                "availableBalance", u.available, "placeType", r.p("formType"), "lockedMargin", margin);
        List<JsonObject> legs = position == null ? link(order, r) : List.of();
        if (!fills) {
            if (position != null) order.addProperty("positionId", position.get("positionId").getAsString());
            u.orders.add(order);
            u.placed.add(order);
            u.legs.addAll(legs);
            return order;
        }
        BigDecimal pnl = position != null ? close(u, position, qty, price) : BigDecimal.ZERO;
        JsonObject opened = position == null ? fill(u, p, "BUY".equals(side) ? "LONG" : "SHORT", qty, price, leverage, margin) : null;
        keep(u, p, order, pnl, position != null);
        JsonObject filled = order.deepCopy();
        filled.addProperty("status", "FILLED");
        u.placed.add(filled);
        // Filled at once, its legs rest on the position it opened as the position's TP/SL orders.
        for (JsonObject leg : legs) { leg.remove("status"); leg.addProperty("positionId", opened.get("positionId").getAsString()); u.orders.add(leg); u.placed.add(leg); }
        order.addProperty("availableBalance", u.available);
        order.add("filledAmount", null); // filled whole: the app's entity reads a whole number of contracts here
        return order;
    }

    /**
     * The take-profit and stop-loss a new order carries (takeProfitPrice, stopLossPrice): each a leg
     * linked to it under a shared linkId, a stop-market close of its quantity on the opposite side
     * at the trigger, holding no margin; the order and its legs take the linkType naming the legs
     * (ORDER_TP, ORDER_SL or ORDER_TP_SL). Returns the legs, WAITING (for the order to fill).
     */
    static List<JsonObject> link(JsonObject order, Req r) {
        List<JsonObject> legs = new ArrayList<>();
        String linkId = String.valueOf(LocalExchangeServer.state.ids.incrementAndGet()); // a number: the paths arrive lower-cased
        for (String trigger : new String[]{"takeProfitPrice", "stopLossPrice"}) {
            BigDecimal price = LocalExchangeServer.dec(r.p(trigger));
            if (price == null || price.signum() <= 0) continue;
            legs.add(Json.o("clientOrderId", String.valueOf(LocalExchangeServer.state.ids.incrementAndGet()), "time", order.get("time"),
                    "symbol", order.get("symbol"), "contractType", "PERPETUAL", "type", "STOP_MARKET", "side", "BUY".equals(order.get("side").getAsString()) ? "SELL" : "BUY",
                    "price", price, trigger, price, "orderAmount", order.get("orderAmount"), "filledAmount", 0, "linkId", linkId,
                    "subType", trigger.startsWith("take") ? "TAKE_PROFIT" : "STOP_LOSS", "status", "WAITING", "placeType", order.get("placeType"), "lockedMargin", BigDecimal.ZERO));
        }
        if (legs.isEmpty()) return legs;
        String kind = legs.size() == 2 ? "ORDER_TP_SL" : "TAKE_PROFIT".equals(legs.get(0).get("subType").getAsString()) ? "ORDER_TP" : "ORDER_SL";
        for (JsonObject o : legs) o.addProperty("linkType", kind);
        order.addProperty("linkId", linkId);
        order.addProperty("linkType", kind);
        return legs;
    }

    /**
     * The orders linked under a linkId (orders/{linkId}/linked) as the app's linked-order entity
     * reads them: a new order (PRIMARY) and its TP/SL legs, or a position's TP/SL leg, each with
     * its status (NEW while open) and its trigger under takeProfitPrice or stopLossPrice.
     */
    static List<JsonObject> linked(User u, String linkId) {
        List<JsonObject> out = new ArrayList<>(), all = new ArrayList<>(u.placed);
        all.addAll(u.legs);
        for (JsonObject o : all) {
            if (!o.has("linkId") || !o.get("linkId").getAsString().equals(linkId)) continue;
            JsonObject row = Json.o("subType", "PRIMARY", "status", "NEW");
            for (String k : new String[]{"clientOrderId", "time", "symbol", "contractType", "type", "side", "price", "orderAmount", "filledAmount",
                    "linkId", "subType", "linkType", "takeProfitPrice", "stopLossPrice", "status", "placeType"})
                if (o.has(k)) row.add(k, o.get(k));
            out.add(row);
        }
        if (out.isEmpty()) throw error(404, "No orders linked under " + linkId);
        return out;
    }

    /**
     * A take-profit or stop-loss leg on an open position (the app's TP/SL sheet: a STOP_MARKET order
     * naming it, with takeProfitPrice or stopLossPrice as its trigger): the position's opposite side,
     * at most the quantity its legs of that kind leave uncovered; a take-profit triggers beyond the
     * market price in the position's favour, a stop-loss against it. It rests among the open orders
     * (TAKE_PROFIT or STOP_LOSS) holding no margin until cancelled or its position closes (the
     * stand-in never triggers it, as it never fills a limit order).
     */
    static JsonObject tpsl(User u, Market.Pair p, JsonObject position, Req r) {
        boolean isLong = "LONG".equals(position.get("positionType").getAsString()), tp = r.p("takeProfitPrice") != null;
        String side = r.p("side"), leg = tp ? "TAKE_PROFIT" : "STOP_LOSS", positionId = position.get("positionId").getAsString();
        if (!"OPEN".equals(position.get("positionStatus").getAsString()) || !(p.base + p.quote).equals(position.get("contractPair").getAsString()))
            throw error(400, "Position is not open on " + p.base + p.quote);
        if (!(isLong ? "SELL" : "BUY").equals(side)) throw error(400, "A TP/SL order takes the position's opposite side");
        BigDecimal trigger = LocalExchangeServer.dec(tp ? r.p("takeProfitPrice") : r.p("stopLossPrice"));
        if (trigger == null || trigger.signum() <= 0) throw error(400, "Invalid trigger price");
        boolean above = tp == isLong;
        if (trigger.compareTo(LocalExchangeServer.bd(market.price(p))) * (above ? 1 : -1) <= 0)
            throw error(400, (tp ? "Take profit" : "Stop loss") + " must trigger " + (above ? "above" : "below") + " the market price");
        BigDecimal qty = LocalExchangeServer.dec(r.p("quantity")), covered = BigDecimal.ZERO;
        for (JsonObject o : u.orders)
            if (o.has("subType") && leg.equals(o.get("subType").getAsString()) && positionId.equals(o.get("positionId").getAsString()))
                covered = covered.add(o.get("orderAmount").getAsBigDecimal());
        if (qty == null || qty.signum() <= 0) throw error(400, "Invalid quantity");
        if (qty.add(covered).compareTo(position.get("quantity").getAsBigDecimal()) > 0) throw error(400, "Quantity exceeds what the position's " + leg + " orders leave");
        JsonObject order = Json.o("clientOrderId", String.valueOf(LocalExchangeServer.state.ids.incrementAndGet()),
                "time", LocalExchangeServer.iso(System.currentTimeMillis()), "symbol", p.base + p.quote, "contractType", "PERPETUAL",
                "type", "STOP_MARKET", "side", side, "price", trigger, "orderAmount", qty, "filledAmount", 0, "availableBalance", u.available,
                "linkType", tp ? "ORDER_TP" : "ORDER_SL", "subType", leg, "placeType", r.p("formType"), "lockedMargin", BigDecimal.ZERO);
        JsonObject answer = order.deepCopy();
        order.addProperty("positionId", positionId);
        order.addProperty("linkId", order.get("clientOrderId").getAsString()); // its own link: orders/{linkId}/linked answers it
        order.addProperty(tp ? "takeProfitPrice" : "stopLossPrice", trigger);
        u.orders.add(order);
        u.placed.add(order);
        return answer;
    }

    /**
     * Adds margin to an open position from the wallet, or removes it back to the wallet: no more
     * than the position can release (the app's rule: what it holds beyond its value at entry over its
     * leverage, with the pair's 0.1 % buffer, less 1.5 times its loss at the market price). Its
     * liquidation price follows the new margin; the answer is the wallet's.
     */
    static JsonObject margin(User u, Req r, boolean add) {
        JsonObject o = position(u, r.p("positionId"));
        if (!"OPEN".equals(o.get("positionStatus").getAsString())) throw error(400, "Position is not open");
        BigDecimal amount = LocalExchangeServer.dec(r.p("amount"));
        if (amount == null || amount.signum() <= 0) throw error(400, "Invalid amount");
        BigDecimal margin = o.get("margin").getAsBigDecimal(), qty = o.get("quantity").getAsBigDecimal();
        if (add && u.available.compareTo(amount) < 0) throw error(400, "Insufficient balance");
        if (!add) {
            BigDecimal value = o.get("positionSize").getAsBigDecimal(), mark = LocalExchangeServer.bd(market.price(pair(o.get("contractPair").getAsString())));
            BigDecimal gain = mark.multiply(qty).subtract(value);
            if ("SHORT".equals(o.get("positionType").getAsString())) gain = gain.negate();
            BigDecimal releasable = margin.subtract(value.multiply(new BigDecimal("1.001")).divide(o.get("leverage").getAsBigDecimal(), 8, RoundingMode.UP))
                    .subtract(gain.signum() < 0 ? gain.negate().multiply(new BigDecimal("1.5")) : BigDecimal.ZERO);
            if (amount.compareTo(releasable) > 0) throw error(400, "At most " + releasable.max(BigDecimal.ZERO).setScale(2, RoundingMode.DOWN) + " " + MARGIN + " can be removed");
        }
        BigDecimal delta = add ? amount : amount.negate();
        u.available = u.available.subtract(delta);
        u.locked = u.locked.add(delta);
        o.addProperty("margin", margin.add(delta));
        size(o);
        return Json.o("lockedBalance", u.locked, "withdrawableBalance", u.available, "message", "Margin " + (add ? "added" : "removed"));
    }

    /** The user's position by id. */
    static JsonObject position(User u, String positionId) {
        for (JsonObject o : u.positions) if (o.get("positionId").getAsString().equals(positionId)) return o;
        throw error(404, "Position " + positionId + " not found");
    }

    /** A fill into the user's open position of the direction on the pair (a new one if none): its margin moves into the position; returns the position. */
    static JsonObject fill(User u, Market.Pair p, String direction, BigDecimal qty, BigDecimal price, int leverage, BigDecimal margin) {
        String symbol = p.base + p.quote;
        JsonObject o = null;
        for (JsonObject x : u.positions)
            if (x.get("contractPair").getAsString().equals(symbol) && x.get("positionType").getAsString().equals(direction)
                    && "OPEN".equals(x.get("positionStatus").getAsString())) o = x;
        if (o == null) {
            o = Json.o("positionId", "P" + LocalExchangeServer.state.ids.incrementAndGet(), "contractPair", symbol, "entryPrice", price,
                    "leverage", leverage, "liquidationPrice", 0, "marginType", "ISOLATED", "margin", BigDecimal.ZERO, "positionAmount", 0,
                    "positionSize", 0, "positionStatus", "OPEN", "positionType", direction, "realizedProfit", BigDecimal.ZERO,
                    "quantity", BigDecimal.ZERO, "createdAt", LocalExchangeServer.iso(System.currentTimeMillis()),
                    "contractType", "PERPETUAL", "iconUrl", market.icon(p.base));
            u.positions.add(o);
        }
        BigDecimal held = o.get("quantity").getAsBigDecimal(), total = held.add(qty);
        // The entry is the quantity-weighted average of the fills.
        BigDecimal entry = o.get("entryPrice").getAsBigDecimal().multiply(held).add(price.multiply(qty)).divide(total, 8, RoundingMode.HALF_UP);
        o.addProperty("entryPrice", entry.stripTrailingZeros());
        o.addProperty("leverage", leverage);
        o.addProperty("quantity", total);
        o.addProperty("margin", o.get("margin").getAsBigDecimal().add(margin));
        size(o);
        return o;
    }

    /**
     * Keeps a market order's fill as its trade history row (FTradeHistoryEntity) and, for a close,
     * its realised PnL as a transaction history row (FTransactionHistoryEntity).
     */
    static void keep(User u, Market.Pair p, JsonObject order, BigDecimal pnl, boolean closes) {
        String time = order.get("time").getAsString() + "Z", symbol = p.base + p.quote;
        u.trades.add(Json.o("id", (int) LocalExchangeServer.state.ids.incrementAndGet(), "time", time, "symbol", symbol,
                "type", "MARKET", "side", order.get("side"), "price", order.get("price"), "quantity", order.get("orderAmount"),
                "role", "TAKER", "fee", 0, "realizedProfit", pnl, "contractType", "PERPETUAL",
                "clientOrderId", order.get("clientOrderId"), "iconUrl", market.icon(p.base)));
        if (closes) u.ledger.add(Json.o("id", (int) LocalExchangeServer.state.ids.incrementAndGet(), "time", time, "type", "REALIZED_PNL",
                "amount", pnl, "asset", MARGIN, "symbol", symbol, "contractType", "PERPETUAL", "iconUrl", market.icon(p.base)));
    }

    /** Closes qty of an open position at the price: that part's margin and its realised PnL go back to the wallet; returns the PnL. */
    static BigDecimal close(User u, JsonObject o, BigDecimal qty, BigDecimal price) {
        BigDecimal held = o.get("quantity").getAsBigDecimal(), margin = o.get("margin").getAsBigDecimal();
        BigDecimal entry = o.get("entryPrice").getAsBigDecimal();
        BigDecimal pnl = price.subtract(entry).multiply(qty);
        if ("SHORT".equals(o.get("positionType").getAsString())) pnl = pnl.negate();
        BigDecimal released = qty.compareTo(held) == 0 ? margin : margin.multiply(qty).divide(held, 8, RoundingMode.DOWN);
        u.locked = u.locked.subtract(released);
        u.available = u.available.add(released).add(pnl);
        o.addProperty("realizedProfit", o.get("realizedProfit").getAsBigDecimal().add(pnl));
        o.addProperty("margin", margin.subtract(released));
        o.addProperty("quantity", held.subtract(qty));
        if (held.compareTo(qty) == 0) o.addProperty("positionStatus", "CLOSED");
        // A closed position's resting orders (its TP/SL legs, a limit close) go with it.
        if (held.compareTo(qty) == 0) u.orders.removeIf(x -> x.has("positionId") && x.get("positionId").getAsString().equals(o.get("positionId").getAsString()));
        for (JsonObject x : u.placed)
            if (!x.has("status") && !u.orders.contains(x)) x.addProperty("status", "CANCELED");
        size(o);
        return pnl;
    }

    /**
     * A position's value at entry (positionSize, also its amount) and its liquidation price as the
     * app's margin sheet reckons it: the entry less the margin per unit held (with the pair's 0.1 %
     * margin buffer), moved towards the position by the maintenance margin (the pair's 0.5 %) over
     * the leverage.
     */
    static void size(JsonObject o) {
        BigDecimal qty = o.get("quantity").getAsBigDecimal(), entry = o.get("entryPrice").getAsBigDecimal();
        BigDecimal value = entry.multiply(qty);
        o.addProperty("positionSize", value);
        o.addProperty("positionAmount", value);
        if (qty.signum() == 0) return;
        boolean isLong = "LONG".equals(o.get("positionType").getAsString());
        BigDecimal base = entry.subtract(o.get("margin").getAsBigDecimal().divide((isLong ? qty : qty.negate()).multiply(new BigDecimal("1.001")), 8, RoundingMode.HALF_UP));
        BigDecimal maintenance = base.multiply(new BigDecimal("0.005")).divide(o.get("leverage").getAsBigDecimal(), 8, RoundingMode.HALF_UP);
        o.addProperty("liquidationPrice", (isLong ? base.add(maintenance) : base.subtract(maintenance)).stripTrailingZeros());
    }

    /** The user's positions of a status (OPEN, CLOSED, LIQUIDATE; all without one), oldest first. */
    static List<JsonObject> positions(User u, String status) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject o : u.positions) if (status == null || status.equals(o.get("positionStatus").getAsString())) out.add(o.deepCopy());
        return out;
    }

    /**
     * The open orders (newest first, at most limit, 200 by default) as the app's open-order entity
     * reads them: a plain order's primary leg or a position's TP/SL leg, nothing filled yet (a
     * resting order never fills).
     */
    static JsonObject openOrders(User u, Req r) {
        int limit = r.p("limit") == null ? 200 : Integer.parseInt(r.p("limit"));
        List<JsonObject> out = new ArrayList<>();
        for (int i = u.orders.size() - 1; i >= 0 && out.size() < limit; i--) {
            JsonObject o = u.orders.get(i);
            out.add(Json.o("clientOrderId", o.get("clientOrderId"), "time", o.get("time"), "symbol", o.get("symbol"),
                    "contractType", o.get("contractType"), "type", o.get("type"), "side", o.get("side"), "price", o.get("price"),
                    "orderAmount", o.get("orderAmount"), "filledAmount", o.get("filledAmount"), "linkId", o.get("linkId"),
                    "linkType", o.has("linkType") ? o.get("linkType") : "ORDER", "subType", o.has("subType") ? o.get("subType") : "PRIMARY",
                    "placeType", o.get("placeType"), "iconUrl", market.icon(pair(o.get("symbol").getAsString()).base)));
        }
        return Json.o("totalCount", u.orders.size(), "data", out);
    }

    /** Cancels an open order: it leaves the book and its held margin goes back to the wallet. */
    static JsonObject cancel(User u, String clientOrderId) {
        for (JsonObject o : u.orders) {
            if (!o.get("clientOrderId").getAsString().equals(clientOrderId)) continue;
            u.orders.remove(o);
            o.addProperty("status", "CANCELED");
            for (JsonObject leg : u.legs) if (leg.get("linkId").equals(o.get("linkId"))) leg.addProperty("status", "CANCELED"); // its waiting TP/SL legs go with it
            BigDecimal margin = o.get("lockedMargin").getAsBigDecimal();
            u.locked = u.locked.subtract(margin);
            u.available = u.available.add(margin);
            return Json.o("clientOrderId", clientOrderId, "orderId", Integer.parseInt(clientOrderId), "status", "CANCELED", "success", true);
        }
        throw error(404, "Order " + clientOrderId + " not found");
    }

    /** A user's futures account as the server holds it: profile, wallet, orders and positions; null before it is opened. */
    static JsonObject account(Account a) {
        User u = users.get(a);
        if (u == null) return null;
        JsonArray orders = new JsonArray();
        for (JsonObject o : u.orders) orders.add(o.deepCopy());
        JsonArray positions = new JsonArray();
        for (JsonObject o : u.positions) positions.add(o.deepCopy());
        return Json.o("profile", u.profile.deepCopy(), "balance", balance(u), "orders", orders, "positions", positions);
    }

    /** The futures error envelope (FBaseErrorResponse): its messages under customMessage. */
    static LocalExchangeServer.Reply error(int code, String message) {
        return new LocalExchangeServer.Reply(code, Json.o("statusCode", code, "customMessage", List.of(message), "data", null));
    }

    /** The futures envelope (FBaseSuccessResponse): no other keys, the app's decoder takes no unknown ones. */
    static JsonObject ok(Object data) {
        return Json.o("statusCode", 200, "statusDescription", "Success", "data", data);
    }

    /** The futures socket's "allContractDetails" map: each pair's last price (c), best bid (b) and 24 h change in % (P). */
    static JsonObject contracts() {
        JsonObject o = new JsonObject();
        for (Market.Pair p : market.pairs.values())
            if (p.quote.equals(MARGIN)) o.add(p.base + p.quote, Json.o("c", market.price(p), "b", market.sell(p), "P", market.change24h(p)));
        return o;
    }

    /**
     * The futures socket's "markPriceUpdate" of a pair (MarketPrice): the mark price the stand-in
     * values positions at, the index (the mid of the spot pair's best bid and ask, which the symmetric spread puts
     * at the mark: both from one reading of the clock), the funding rate
     * as a perpetual's is worked out (the premium of mark over index plus the 0.01 % interest, the
     * difference clamped to 0.05 %) and the next funding time (every 8 hours, UTC).
     */
    static JsonObject markPrice(String symbol) {
        Market.Pair p = pair(symbol);
        long now = System.currentTimeMillis(), every = 8 * 3_600_000L;
        double mark = market.price(p, now), index = mark, premium = (mark - index) / index;
        double rate = premium + Math.max(-0.0005, Math.min(0.0005, 0.0001 - premium));
        return Json.o("e", "markPriceUpdate", "E", now, "s", symbol, "p", mark, "i", index, "r", rate, "T", (now / every + 1) * every);
    }

    /** The futures socket's "24hrTicker" of a pair (FSSymbolTickerData): its last price, change, high, low and volume over 24 hours. */
    static JsonObject ticker(String symbol) {
        Market.Pair p = pair(symbol);
        double[] hl = market.highLow24h(p);
        return Json.o("e", "24hrTicker", "E", System.currentTimeMillis(), "s", symbol, "c", market.price(p), "P", market.change24h(p),
                "h", hl[0], "l", hl[1], "v", market.volume(p));
    }

    /**
     * The futures socket's "depthUpdate" of a pair (FSOrderBookData): every user's resting limit
     * orders on it as [price, quantity] levels, each price grouped to the step (bids down, asks
     * up); bids from the highest, asks from the lowest.
     */
    static JsonObject depth(String symbol, BigDecimal step) {
        Map<BigDecimal, BigDecimal> bids = new TreeMap<>(java.util.Comparator.reverseOrder()), asks = new TreeMap<>();
        for (User u : users.values())
            for (JsonObject o : u.orders) {
                if (!o.get("symbol").getAsString().equals(symbol) || !"LIMIT".equals(o.get("type").getAsString())) continue;
                boolean buy = "BUY".equals(o.get("side").getAsString());
                BigDecimal price = o.get("price").getAsBigDecimal().divide(step, 0, buy ? RoundingMode.DOWN : RoundingMode.UP).multiply(step);
                (buy ? bids : asks).merge(price, o.get("orderAmount").getAsBigDecimal().subtract(o.get("filledAmount").getAsBigDecimal()), BigDecimal::add);
            }
        List<List<BigDecimal>> b = new ArrayList<>(), a = new ArrayList<>();
        bids.forEach((price, q) -> b.add(List.of(price, q)));
        asks.forEach((price, q) -> a.add(List.of(price, q)));
        return Json.o("e", "depthUpdate", "E", System.currentTimeMillis(), "s", symbol, "b", b, "a", a);
    }

    /** A quantity rounded down to the pair's quantity step. */
    static BigDecimal qty(double v, int precision) { return BigDecimal.valueOf(v).setScale(precision, java.math.RoundingMode.DOWN); }

    /** 10^-n written out, e.g. "0.01". */
    static String step(int n) { return BigDecimal.ONE.movePointLeft(n).toPlainString(); }

    static JsonArray pairs() {
        JsonArray a = new JsonArray();
        for (Market.Pair p : market.pairs.values()) {
            if (!p.quote.equals(MARGIN)) continue;
            double price = market.price(p);
            // Price steps keep about five significant digits; quantities step so that one step is worth under a cent.
            int pricePrecision = Math.max(1, Math.min(6, 4 - (int) Math.floor(Math.log10(price))));
            int qtyPrecision = Math.max(0, Math.min(market.decimals(p.base), (int) Math.ceil(Math.log10(price * 100))));
            double minQty = Math.pow(10, -qtyPrecision);
            String symbol = p.base + p.quote;
            a.add(Json.o(
                    "name", symbol,
                    "pair", symbol,
                    "filters", List.of(
                            Json.o("filterType", "LIMIT_QTY_SIZE", "minQty", minQty, "maxQty", qty(1_000_000 / price, qtyPrecision)),
                            Json.o("filterType", "MARKET_QTY_SIZE", "minQty", minQty, "maxQty", qty(250_000 / price, qtyPrecision)),
                            Json.o("filterType", "MAX_NUM_ORDERS", "limit", 200),
                            Json.o("filterType", "MIN_NOTIONAL", "notional", 5)),
                    "orderTypes", List.of("LIMIT", "MARKET", "STOP", "STOP_MARKET"),
                    "iconURL", market.icon(p.base),
                    "makerFee", market.fee / 2,
                    "takerFee", market.fee,
                    "maxLeverage", price >= 1000 ? 100 : 50,
                    "minLeverage", 1,
                    "pricePrecision", String.valueOf(pricePrecision),
                    "quantityPrecision", String.valueOf(qtyPrecision),
                    "depthGrouping", List.of(step(pricePrecision), step(pricePrecision - 1), step(pricePrecision - 2)),
                    "marginAsset", MARGIN,
                    "quoteAsset", p.quote,
                    "baseAsset", p.base,
                    "liquidationFee", 0.5,
                    "maintenanceMarginPercentage", 0.5,
                    "marginBufferPercentage", 0.1,
                    "marginBuffer", 0.0,
                    "reduceMarginAllowedRatioPercent", 50.0));
        }
        return a;
    }
}
