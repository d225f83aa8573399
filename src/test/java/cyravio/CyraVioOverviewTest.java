package cyravio;

import static cyravio.CyraVioTabTest.frame;
import static cyravio.CyraVioTabTest.lastNode;
import static cyravio.CyraVioTabTest.verifiedUser;
import static cyravio.CyraVioTabTest.waitForAll;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.IOException;
import java.io.InputStream;
import java.math.BigDecimal;
import java.math.RoundingMode;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.Collections;
import java.util.List;
import java.util.Locale;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TestRule;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowChoreographer;

import jalterel.JalteRelScreens;
import ralrevik.application.Layouts;
import ralrevik.application.Waits;
import ralrevik.application.R;
import ralrevik.application.Ralrevik;
import ralrevik.application.ui.compose.ComposeTestState;
import ralrevik.application.ui.compose.KycMainActivityTest;
import ralrevik.application.ui.main.MainActivity;
import ralrevik.application.ui.main.MainActivityTest;
import server.LocalExchangeServer;

/**
 * A user who holds a pack taps it in My packs: the pack's overview (route overview/{id}, myPackOverview) shows what was invested
 * in it and the coins held, and its History tab the pack's own orders (myPackHistory/{id}). Its own class: a second home opened
 * through the country gate in one JVM meets the first one's statics.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "h1200dp")
public class CyraVioOverviewTest {
    @Rule
    public final TestRule session = ComposeTestState.session();

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void aHeldPackOpensItsOverviewAndHistory() throws Exception {
        String token = verifiedUser();
        MainActivity activity = openMyPacksHoldingMajors(token);
        String myPacks = activity.getString(R.string.my_cryptoPack_tab2).toUpperCase(Locale.ROOT);
        List<String> mine = waitForAll("HISTORY");
        Layouts.assertNodesPlaced("my_packs_overview", activity.getWindow().getDecorView());
        // The held packs' title over the pack's card, whose amounts are labelled with their currency (they read as the strings' names).
        assertTrue(mine.toString(), mine.containsAll(List.of("Your packs", "Cost (USDT)", "Value (USDT)", "P&L (USDT)")));
        // The cost is the amount invested (the card was handed the current value first).
        assertEquals(mine.toString(), "100.00", mine.get(mine.indexOf("Cost (USDT)") + 1));

        // The held pack's card opens its overview: the amount invested, and each coin with the quantity held, rounded down to
        // the coin's display decimals (BTC 6, ETH 5, SOL 4 in the server's coin list).
        CyraVioTabTest.click(lastNode("Majors"));
        List<String> texts = waitForAll("Solana");
        // Until the listing has left the screen.
        for (int i = 0; Waits.more(i, 20) && texts.contains(myPacks); i++) {
            frame();
            texts = CyraVioTabTest.allTexts();
        }
        assertTrue(texts.toString(), texts.contains("OVERVIEW") && texts.contains("Majors") && texts.contains("100.00"));
        // Its title is the pack's name, over the pack's card, and the coins' heading names their columns (they read as the strings' names).
        assertTrue(texts.toString(), Collections.frequency(texts, "Majors") == 2 && texts.containsAll(List.of("Coin", "Quantity")));
        JsonObject overview = JsonParser.parseString(post("api/v1/cryptopack/myPackOverview/3", token, "")).getAsJsonObject().getAsJsonObject("data");
        JsonArray coins = JsonParser.parseString(post("api/v1/coin", token, "")).getAsJsonObject().getAsJsonArray("data");
        for (JsonElement c : overview.getAsJsonArray("coins")) {
            JsonObject coin = c.getAsJsonObject();
            int display = 0;
            for (JsonElement d : coins) {
                if (d.getAsJsonObject().get("currencySymbol").getAsString().equals(coin.get("code").getAsString())) display = d.getAsJsonObject().get("displayDecimalPlaces").getAsInt();
            }
            String held = new BigDecimal(coin.get("quantity").getAsDouble()).setScale(display, RoundingMode.DOWN).toPlainString();
            int at = texts.indexOf(coin.get("name").getAsString());
            assertTrue(texts.toString(), at >= 0 && texts.get(at + 1).equals(held) && texts.get(at + 2).equals(coin.get("code").getAsString()));
        }

        // Its History tab lists the pack's orders: the buy's card (amount, currency, the bought label).
        CyraVioTabTest.click(lastNode("HISTORY"));
        texts = waitForAll("100.0");
        int at = texts.indexOf("100.0");
        assertTrue(texts.toString(), at > 0 && texts.get(at + 1).equals("USDT") && texts.get(at + 2).equals(activity.getString(R.string.status_label_text)));
        // The card opens the order's details sheet, under the pack's name.
        CyraVioTabTest.click(lastNode("100.0"));
        texts = waitForAll(activity.getString(R.string.pack_details));
        at = texts.lastIndexOf(activity.getString(R.string.pack_details));
        assertTrue(texts.toString(), at >= 0 && texts.subList(at, texts.size()).contains("Majors"));
    }

    /** The signed-in user holds the Majors pack (100 USDT bought it on the server; the buy's own test is CyraVioBuyTest) and opens My packs. */
    static MainActivity openMyPacksHoldingMajors(String token) throws Exception {
        String bought = post("api/v1/cryptopack/trade", token, "{\"CryptoPackId\":3,\"InvestmentAmount\":100,\"Side\":\"buy\",\"Platform\":\"Android\",\"IsFullSell\":false}");
        assertTrue(bought, bought.contains("done"));
        JalteRelScreens.signedIn(token);
        ShadowChoreographer.setPaused(true);
        MainActivity activity = MainActivityTest.openFromCountryGate();
        for (int i = 0; Waits.more(i, 80) && Ralrevik.getInstance().appComponent.getSessionManager().getData() == null; i++) frame();
        BottomNavigationView tabs = activity.findViewById(R.id.nav_view);
        tabs.setSelectedItemId(R.id.tabIds2);
        waitForAll("Majors");
        CyraVioTabTest.click(lastNode(activity.getString(R.string.my_cryptoPack_tab2).toUpperCase(Locale.ROOT)));
        return activity;
    }

    /** What the server answers the signed-in account's POST of a JSON body on a path. */
    static String post(String path, String token, String json) throws IOException {
        HttpURLConnection c = (HttpURLConnection) new URL(LocalExchangeServer.baseUrl() + path).openConnection();
        c.setRequestMethod("POST");
        c.setDoOutput(true);
        c.setRequestProperty("Authorization", "Bearer " + token);
        c.setRequestProperty("Content-Type", "application/json");
        c.getOutputStream().write(json.getBytes(StandardCharsets.UTF_8));
        try (InputStream in = c.getInputStream()) {
            return new String(in.readAllBytes(), StandardCharsets.UTF_8);
        }
    }
}
