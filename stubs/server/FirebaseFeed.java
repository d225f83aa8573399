/*
 * Local stand-in for the exchange's server: the market data it publishes to Firebase Realtime
 * Database (the stand-in's market-data database, app.auth2.FirebaseStore.secondaryDatabase).
 * Every 2 s it writes, for each country and quote currency, the trending coins with their drifting
 * rates to multifiatTrending/<two-letter country>/<quote>/data, under the capitalised keys the
 * app's TrendingCoin reads, and the rates of every coin traded against each quote currency, in
 * the same shape, to portfolioRate/<two-letter country>/<quote>/data in the user-data database
 * (the portfolio values holdings at them), and, once a minimum app version is set, the forced update
 * under settings/version, once it promotes its earnings, their settings/earning (isNew, isHomePopup: the home's
 * earnings popup), and its text messages (the reasons it offers for deactivating an account,
 * textMessages/deactivateAccountReasons, and the tax partner's two screens of text, textMessages/taxnodes, from
 * market.json), and each account's balance of a currency whenever it changes, as the JSON string the app's
 * BalanceListener reads (a FirebaseBalance), to Users/<number>/multiCurrencyBalance/<currency> in the user-data
 * database. Stopping the server removes them.
 */
package server;

import com.google.firebase.database.DatabaseReference;
import com.google.firebase.database.FirebaseDatabase;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.math.BigDecimal;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.TimeUnit;

final class FirebaseFeed {
    private final ScheduledExecutorService timer = Executors.newSingleThreadScheduledExecutor(r -> WsFeed.daemon(r, "local-exchange-firebase"));

    FirebaseFeed(Market market) {
        publishSettings();
        texts().child("deactivateAccountReasons").setValue(market.seed.get("deactivateAccountReasons"));
        texts().child("taxnodes").setValue(market.seed.get("taxnodeScreens"));
        timer.scheduleAtFixedRate(() -> publish(market), 0, 2, TimeUnit.SECONDS);
    }

    private static DatabaseReference trending() {
        return FirebaseDatabase.getInstance("secondary").getReference("multifiatTrending");
    }

    private static DatabaseReference rates() {
        return FirebaseDatabase.getInstance().getReference("portfolioRate");
    }

    private static DatabaseReference settings() {
        return FirebaseDatabase.getInstance("secondary").getReference("settings");
    }

    private static DatabaseReference texts() {
        return FirebaseDatabase.getInstance("secondary").getReference("textMessages");
    }

    /**
     * The app versions the exchange requires (settings/version), once it has set a minimum, and its earnings promotion
     * (settings/earning), while it runs one: at start and when they change.
     */
    void publishSettings() {
        if (LocalExchangeServer.minimumVersionCode > 0)
            settings().child("version").setValue(Json.o("versioncode", LocalExchangeServer.minimumVersionCode,
                    "minimumversioncode", LocalExchangeServer.minimumVersionCode, "isforceupdate", true, "whatsnew", LocalExchangeServer.whatsNew));
        settings().child("earning").setValue(LocalExchangeServer.earningPopup ? Json.o("isNew", true, "isHomePopup", true) : null);
    }

    private static void publish(Market market) {
        for (String quote : market.quotes) {
            JsonArray rates = new JsonArray();
            for (Market.Pair p : market.pairs.values())
                if (p.quote.equals(quote)) rates.add(market.trend(new JsonObject(), p));
            JsonArray data = capitalised(market, market.trending(quote)), all = capitalised(market, rates);
            for (JsonElement c : market.seed.getAsJsonArray("countries")) {
                String country = c.getAsJsonObject().get("twoLetterIsoCode").getAsString();
                trending().child(country + "/" + quote + "/data").setValue(data);
                rates().child(country + "/" + quote + "/data").setValue(all);
            }
        }
    }

    private static final Set<String> balanceNodes = ConcurrentHashMap.newKeySet();

    /** An account's balance of a currency, in the FirebaseBalance shape, as a JSON string. */
    static void balance(State.Account a, String c) {
        String node = "Users/" + Auth.uid(a) + "/multiCurrencyBalance";
        balanceNodes.add(node);
        BigDecimal h = a.held(c);
        FirebaseDatabase.getInstance().getReference(node).child(c).setValue(Json.o("lastUpdated", System.currentTimeMillis(),
                "currencyCode", c, "balance", a.avail(c), "pendingTradeBalance", h, "lendingBalance", 0, "SatoshiPackAmount", 0).toString());
    }

    private static JsonArray capitalised(Market market, JsonArray entries) {
        JsonArray data = new JsonArray();
        for (JsonElement e : entries) {
            JsonObject coin = new JsonObject();
            for (Map.Entry<String, JsonElement> f : e.getAsJsonObject().entrySet())
                coin.add(Character.toUpperCase(f.getKey().charAt(0)) + f.getKey().substring(1), f.getValue());
            coin.addProperty("CurrencyName", market.coins.get(coin.get("CurrencyCode").getAsString()).get("name").getAsString());
            data.add(coin);
        }
        return data;
    }

    void close() {
        timer.shutdownNow();
        try {
            timer.awaitTermination(1, TimeUnit.SECONDS);
        } catch (InterruptedException e) {
            Thread.currentThread().interrupt();
        }
        trending().removeValue();
        rates().removeValue();
        settings().removeValue();
        texts().removeValue();
        for (String node : balanceNodes) FirebaseDatabase.getInstance().getReference(node).removeValue();
        balanceNodes.clear();
    }
}
