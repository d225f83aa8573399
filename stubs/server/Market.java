/*
 * Local stand-in for the exchange's server (tests and local runs only): seeded market data.
 * Coins, pairs, countries and packs come from market.json; prices move by a deterministic drift
 * over time, so every answer is computed from the clock and the seed.
 */
package server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.InputStream;
import java.io.InputStreamReader;
import java.math.BigDecimal;
import java.math.RoundingMode;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

final class Market {
    final JsonObject seed;
    final Map<String, JsonObject> coins = new LinkedHashMap<>();
    final Map<String, Pair> pairs = new LinkedHashMap<>();
    final List<String> quotes = new ArrayList<>();
    final double fee, spread;
    /** The coins the exchange lists under express listing (new tokens: no deposits or withdrawals yet); none until set. */
    final java.util.Set<String> express = java.util.concurrent.ConcurrentHashMap.newKeySet();

    static final class Pair {
        int id; String base, quote; double seedPrice, volume;
        String name() { return base + "-" + quote; }
    }

    Market(JsonObject seed) {
        this.seed = seed;
        for (JsonElement q : seed.getAsJsonArray("quotes")) quotes.add(q.getAsString());
        fee = seed.get("feePercent").getAsDouble() / 100;
        spread = seed.get("spreadPercent").getAsDouble() / 100;
        int i = 0;
        for (JsonElement e : seed.getAsJsonArray("coins")) {
            JsonObject c = e.getAsJsonObject();
            coins.put(c.get("code").getAsString(), c);
            i++;
            if (!c.has("price")) continue;
            for (Map.Entry<String, JsonElement> p : c.getAsJsonObject("price").entrySet()) {
                Pair pr = new Pair();
                pr.base = c.get("code").getAsString();
                pr.quote = p.getKey();
                pr.seedPrice = p.getValue().getAsDouble();
                pr.volume = c.has("volume") ? c.get("volume").getAsDouble() : 1000;
                pr.id = i * 10 + quotes.indexOf(pr.quote) + 1;
                pairs.put(pr.name(), pr);
            }
        }
    }

    /** Reads market.json from -Dserver.seed, stubs/server/ under the working dir, or the classpath. */
    static Market load() {
        try {
            String prop = System.getProperty("server.seed");
            Path p = prop != null ? Paths.get(prop) : Paths.get("stubs", "server", "market.json");
            InputStream in = Files.exists(p) ? Files.newInputStream(p) : Market.class.getResourceAsStream("market.json");
            if (in == null) throw new IllegalStateException("market.json not found (set -Dserver.seed)");
            try (InputStreamReader r = new InputStreamReader(in, StandardCharsets.UTF_8)) {
                return new Market(JsonParser.parseReader(r).getAsJsonObject());
            }
        } catch (java.io.IOException e) {
            throw new IllegalStateException(e);
        }
    }

    Pair pair(String name) {
        if (name == null) return null;
        String n = name.toUpperCase().replace('/', '-').replace('_', '-');
        Pair p = pairs.get(n);
        if (p == null && !n.contains("-")) for (Pair q : pairs.values()) if ((q.base + q.quote).equals(n)) return q;
        return p;
    }

    Pair pairById(long id) {
        for (Pair p : pairs.values()) if (p.id == id) return p;
        return null;
    }

    int decimals(String code) {
        JsonObject c = coins.get(code);
        return c == null ? 8 : c.get("decimals").getAsInt();
    }

    /** Mid price at a time: the seed price times a 3-day and a 37-minute sine wave with a per-coin phase. */
    double price(Pair p, long millis) {
        double t = millis / 1000.0, ph = (p.base.hashCode() & 0xffff) / 65536.0 * 2 * Math.PI;
        return p.seedPrice * (1 + 0.05 * Math.sin(2 * Math.PI * t / 259_200 + ph) + 0.01 * Math.sin(2 * Math.PI * t / 2221 + 2 * ph));
    }

    double price(Pair p) { return price(p, System.currentTimeMillis()); }
    double buy(Pair p) { return price(p) * (1 + spread / 2); }
    double sell(Pair p) { return price(p) * (1 - spread / 2); }

    double change24h(Pair p) {
        long now = System.currentTimeMillis();
        double old = price(p, now - 86_400_000L);
        return (price(p, now) - old) / old * 100;
    }

    double[] highLow24h(Pair p) {
        long now = System.currentTimeMillis();
        double hi = 0, lo = Double.MAX_VALUE;
        for (int i = 0; i <= 96; i++) {
            double v = price(p, now - i * 900_000L);
            hi = Math.max(hi, v); lo = Math.min(lo, v);
        }
        return new double[]{hi, lo};
    }

    double volume(Pair p) { return p.volume * (1 + 0.2 * Math.sin(System.currentTimeMillis() / 7_200_000.0)); }

    /** Value of an amount of a coin in a quote currency at the current price (1 for the same coin). */
    double value(String coin, String quote, double amount) {
        if (coin.equals(quote)) return amount;
        Pair p = pairs.get(coin + "-" + quote);
        if (p != null) return amount * price(p);
        Pair r = pairs.get(quote + "-" + coin);
        return r != null ? amount / price(r) : 0;
    }

    BigDecimal round(double v, String code) {
        return BigDecimal.valueOf(v).setScale(Math.min(decimals(code), 8), RoundingMode.HALF_UP).stripTrailingZeros();
    }

    String icon(String code) { return "https://static.coinapp.example/multicoins/ic_coin_" + code.toLowerCase() + ".png"; }

    // ---- JSON in the shapes the app parses ----

    JsonObject coinJson(String code, int order) {
        JsonObject c = coins.get(code);
        int dec = c.get("decimals").getAsInt(), disp = c.get("display").getAsInt();
        boolean fiat = c.has("fiat");
        return Json.o("fullName", c.get("name").getAsString(), "currencySymbol", code, "sortOrder", order,
                "totalDecimalPlaces", dec, "displayDecimalPlaces", disp, "homeScreenBalanceDecimalPlaces", disp,
                "selectorBalanceDecimalPlaces", disp, "iconSelectorNormal", icon(code), "iconV3Blue", icon(code),
                "iconV3White", icon(code), "buyAllowed", !fiat, "sellAllowed", !fiat, "isVirtual", !quotes.contains(code),
                "isExpressListing", express.contains(code), "multipleReceiveAddressGenerationAllowed", false,
                "addressValidationRegX", fiat ? "" : "^[A-Za-z0-9]{20,64}$", "extraInfoRequired", false,
                "decimalInSendBarAllowedInCoinMode", true, "decimalInSendBarAllowedInFiatMode", true,
                "initialFeesSlabs", new JsonArray());
    }

    JsonArray coinList() {
        JsonArray a = new JsonArray();
        int i = 0;
        for (String code : coins.keySet()) a.add(coinJson(code, ++i));
        return a;
    }

    JsonObject rates(Pair p) {
        double[] hl = highLow24h(p);
        return Json.o("baseCurrency", p.quote, "virtualCurrencyCode", p.base, "market", p.name(),
                "buyRate", num(buy(p), p.quote), "sellRate", num(sell(p), p.quote), "lastUpdated", System.currentTimeMillis(),
                "buyDisplay", num(buy(p), p.quote), "sellDisplay", num(sell(p), p.quote), "lastPriceDisplay", num(price(p), p.quote),
                "highRateDisplay", num(hl[0], p.quote), "lowRateDisplay", num(hl[1], p.quote), "volumeDisplay", num(volume(p), p.base));
    }

    String num(double v, String code) { return round(v, code).toPlainString(); }

    JsonObject pairJson(Pair p) {
        int qd = Math.min(decimals(p.quote), 4), bd = Math.min(decimals(p.base), 6);
        String seg = p.name().toLowerCase();
        return Json.o("tradePairId", p.id, "tradePairName", p.name(), "tradeDenominationCurrency", p.quote,
                "tradeVolumeCurrency", p.base, "tickSize", BigDecimal.ONE.movePointLeft(qd), "tradeMinimumAmount", p.quote.equals("INR") ? 100 : 1,
                "tradeMaximumAmount", p.quote.equals("INR") ? 5_000_000 : 60_000, "orderBookSize", 10,
                "volumeCurrencyDecimalPlaces", bd, "tradeCurrencyInputDecimalPlaces", bd, "denominationCurrencyDecimalPlaces", qd,
                "denominationCurrencyInputDecimalPlaces", qd, "denominationCurrencyDisplayDecimalPlaces", qd,
                "tradeCurrencyDisplayDecimalPlaces", bd, "isEnable", true, "statusMessage", "",
                "tradeTypeFullName", coins.get(p.base).get("name").getAsString(), "firebaseUrlSegment", seg,
                "deepStreamTickerUrl", "exchange/" + p.name(), "deepStreamOrderHistoryUrl", "exchange/" + p.name(),
                "deepStreamOrderHistoryApiUrl", "orders/" + seg, "deepStreamOrderBookUrl", "exchange/" + p.name(),
                "chartUrl", "chart/index.html?pair=" + p.name(), "isMarketOrderEnabled", true, "sellMinQuantityPerTransaction", BigDecimal.ONE.movePointLeft(bd),
                "isOTCTradeEnabled", false, "tradeWallStrength", 0, "multicoinRates", rates(p));
    }

    /** The per-coin switches (CoinSetting) of a country: every coin can be sent, received and traded on its first pair the country trades. */
    JsonArray coinSettings(String country) {
        List<String> offered = offered(country);
        JsonArray a = new JsonArray();
        int i = 0;
        for (String code : coins.keySet()) {
            String pair = "";
            for (Pair p : pairs.values()) if (p.base.equals(code) && (offered == null || offered.contains(p.quote))) { pair = p.name(); break; }
            a.add(Json.o("id", ++i, "currencyCode", code, "currencyName", coins.get(code).get("name").getAsString(),
                    "send", true, "receive", true, "isExpressCoin", express.contains(code), "lendingEnabled", false,
                    "exchangeTradingEnabled", !pair.isEmpty(), "jalteRelEnabled", !pair.isEmpty(),
                    "defaultExchangePair", pair, "defaultQTPair", pair));
        }
        return a;
    }

    JsonArray pairList(String quote) {
        JsonArray a = new JsonArray();
        for (Pair p : pairs.values()) if (quote == null || p.quote.equalsIgnoreCase(quote)) a.add(pairJson(p));
        return a;
    }

    /**
     * The quotes a country (its two- or three-letter code) trades in: its own currency, then every quote that is no fiat
     * currency (Trade.qtQuotes); null (every quote) for no known country.
     */
    List<String> offered(String code) {
        return code == null || country(code) == null ? null : Trade.qtQuotes(code);
    }

    /** The pairs a country trades (tradepairs?countrycode=): those in the quotes it offers; every pair for no known country. */
    JsonArray countryPairs(String code) {
        List<String> offered = offered(code);
        JsonArray a = new JsonArray();
        for (Pair p : pairs.values()) if (offered == null || offered.contains(p.quote)) a.add(pairJson(p));
        return a;
    }

    /** InstantTradePair plus price fields, for the quick-trade lists. */
    JsonObject instantJson(Pair p) {
        JsonObject o = Json.o("pairId", p.id, "tradePairName", p.name(), "tradeCurrency", p.base, "quoteCurrency", p.quote,
                "currencyName", coins.get(p.base).get("name").getAsString(), "isCryptoToCrypto", !coins.get(p.quote).has("fiat"),
                "isOTCTradeEnabled", false, "iconSelectorNormal", icon(p.base),
                "denominationCurrencyDisplayDecimalPlaces", Math.min(decimals(p.quote), 4),
                "tradeCurrencyDisplayDecimalPlaces", Math.min(decimals(p.base), 6),
                "minimumTradeAmount", p.quote.equals("INR") ? 100 : 1, "maximumTradeAmount", p.quote.equals("INR") ? 5_000_000 : 60_000,
                "minSellQuantity", BigDecimal.ONE.movePointLeft(Math.min(decimals(p.base), 6)));
        o.add("currencyCode", o.get("tradeCurrency"));
        o.addProperty("isSendAllowed", transfers(p.base));
        o.addProperty("isReceiveAllowed", transfers(p.base));
        return trend(o, p);
    }

    /** Whether the stand-in's wallet takes deposits and withdrawals of a coin: a coin that is no fiat currency and not under express listing. */
    boolean transfers(String code) {
        return !coins.get(code).has("fiat") && !express.contains(code);
    }

    /** Adds the rate fields the trending feeds read (rate, sellRate, percentDiff, volume, isNew). */
    JsonObject trend(JsonObject o, Pair p) {
        o.addProperty("currencyCode", p.base);
        // Rounded to the quote's decimals, as the other answers' prices (num).
        o.addProperty("rate", round(buy(p), p.quote).doubleValue());
        o.addProperty("sellRate", round(sell(p), p.quote).doubleValue());
        o.addProperty("percentDiff", change24h(p));
        o.addProperty("volume", volume(p));
        o.addProperty("isNew", false);
        o.addProperty("tradeValue", volume(p) * price(p));
        o.addProperty("tradeRateBefore24Hours", round(price(p, System.currentTimeMillis() - 86_400_000L), p.quote).doubleValue());
        return o;
    }

    /** The ids of the seed categories that list a coin (the quick-trade listing's dynamic categories). */
    JsonArray categoryIds(String code) {
        JsonArray ids = new JsonArray();
        for (JsonElement e : seed.getAsJsonArray("categories")) {
            JsonObject cat = e.getAsJsonObject();
            if (cat.has("coins") && cat.getAsJsonArray("coins").contains(new com.google.gson.JsonPrimitive(code))) ids.add(cat.get("id"));
        }
        return ids;
    }

    /** The seed's trending coins for a quote currency (the Firebase trending node's entries), with the fields QtTrendingResponse reads. */
    JsonArray trending(String quote) {
        JsonArray a = new JsonArray();
        int i = 0;
        for (JsonElement c : seed.getAsJsonArray("trending")) {
            Pair p = pairs.get(c.getAsString() + "-" + quote);
            if (p != null) a.add(trend(Json.o("sequence", ++i), p));
        }
        return a;
    }

    JsonObject ticker(Pair p) {
        double[] hl = highLow24h(p);
        return Json.o("high24hr", hl[0], "low24hr", hl[1], "marketPrice", price(p), "priceChangePercent24hr", change24h(p),
                "topBuy", sell(p), "topSell", buy(p), "volumeTraded24hr", volume(p), "tradePair", p.name());
    }

    JsonObject country(String code) {
        for (JsonElement e : seed.getAsJsonArray("countries")) {
            JsonObject c = e.getAsJsonObject();
            if (code == null || c.get("twoLetterIsoCode").getAsString().equalsIgnoreCase(code)
                    || c.get("threeLetterIsoCode").getAsString().equalsIgnoreCase(code) || c.get("isdCode").getAsString().equals(code))
                return c;
        }
        return null;
    }

    JsonObject pack(long id) {
        for (JsonElement e : seed.getAsJsonArray("packs")) if (e.getAsJsonObject().get("id").getAsLong() == id) return e.getAsJsonObject();
        return null;
    }

    /** Value of one unit of a pack (its weights priced now, normalised to 1.0 at seed prices). */
    double packUnit(JsonObject pack) {
        String q = pack.get("quote").getAsString();
        double now = 0, base = 0;
        for (Map.Entry<String, JsonElement> w : pack.getAsJsonObject("weights").entrySet()) {
            Pair p = pairs.get(w.getKey() + "-" + q);
            if (p == null) continue;
            now += w.getValue().getAsDouble() * price(p) / p.seedPrice;
            base += w.getValue().getAsDouble();
        }
        return base == 0 ? 1 : now / base;
    }
}
