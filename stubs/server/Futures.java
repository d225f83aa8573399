/*
 * Local stand-in for the exchange's futures server (its REST base, futuresApiUrl): the perpetual
 * futures pairs, one per market pair quoted in USDT (margined in USDT), with precisions, order
 * filters and fees derived from the market's drifting price and fee. Answers in the futures
 * envelope {statusCode, statusDescription, data}, with only the fields the app's entities read.
 */
package server;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.math.BigDecimal;
import java.util.List;

import server.LocalExchangeServer.Req;

import static server.LocalExchangeServer.market;

final class Futures {
    static final String MARGIN = "USDT";

    static JsonObject route(Req r, String path) {
        if (path.equals("pairs")) return ok(pairs());
        // A user's futures data (positions, statement filters) needs a signed-in user.
        if (r.acct == null) throw error(401, "Unauthorized");
        throw error(404, "Not served by the local stand-in: " + r.path);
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
