/*
 * Local stand-in for the exchange's server: the market data it publishes to Firebase Realtime
 * Database (the stand-in's market-data database, app.auth2.FirebaseStore.secondaryDatabase).
 * Every 2 s it writes, for each country and quote currency, the trending coins with their drifting
 * rates to multifiatTrending/<two-letter country>/<quote>/data, under the capitalised keys the
 * app's TrendingCoin reads. Stopping the server removes them.
 */
package server;

import com.google.firebase.database.DatabaseReference;
import com.google.firebase.database.FirebaseDatabase;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.Map;
import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.TimeUnit;

final class FirebaseFeed {
    private final ScheduledExecutorService timer = Executors.newSingleThreadScheduledExecutor(r -> WsFeed.daemon(r, "local-exchange-firebase"));

    FirebaseFeed(Market market) {
        timer.scheduleAtFixedRate(() -> publish(market), 0, 2, TimeUnit.SECONDS);
    }

    private static DatabaseReference trending() {
        return FirebaseDatabase.getInstance("secondary").getReference("multifiatTrending");
    }

    private static void publish(Market market) {
        for (String quote : market.quotes) {
            JsonArray data = new JsonArray();
            for (JsonElement e : market.trending(quote)) {
                JsonObject coin = new JsonObject();
                for (Map.Entry<String, JsonElement> f : e.getAsJsonObject().entrySet())
                    coin.add(Character.toUpperCase(f.getKey().charAt(0)) + f.getKey().substring(1), f.getValue());
                coin.addProperty("CurrencyName", market.coins.get(coin.get("CurrencyCode").getAsString()).get("name").getAsString());
                data.add(coin);
            }
            for (JsonElement c : market.seed.getAsJsonArray("countries"))
                trending().child(c.getAsJsonObject().get("twoLetterIsoCode").getAsString() + "/" + quote + "/data").setValue(data);
        }
    }

    void close() {
        timer.shutdownNow();
        try {
            timer.awaitTermination(1, TimeUnit.SECONDS);
        } catch (InterruptedException e) {
            Thread.currentThread().interrupt();
        }
        trending().removeValue();
    }
}
