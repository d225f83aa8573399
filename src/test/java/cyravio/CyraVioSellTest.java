package cyravio;

import static cyravio.CyraVioTabTest.enter;
import static cyravio.CyraVioTabTest.get;
import static cyravio.CyraVioTabTest.lastNode;
import static cyravio.CyraVioTabTest.openMajors;
import static cyravio.CyraVioTabTest.verifiedUser;
import static cyravio.CyraVioTabTest.waitForAll;
import static org.junit.Assert.assertTrue;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.view.View;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.List;
import java.util.Locale;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TestRule;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import ralrevik.application.Layouts;
import ralrevik.application.R;
import ralrevik.application.ui.compose.ComposeTestState;
import ralrevik.application.ui.compose.KycMainActivityTest;
import ralrevik.application.ui.main.MainActivity;
import server.LocalExchangeServer;

/**
 * The step after the buy (CyraVioBuyTest): a signed-in, verified user who holds a pack sells part of it from the pack's detail (route
 * tradePack/false/{id}): amount, fee, the order summary, the order on the server, the result, the pack still held in "my packs", and the
 * pack history (route allTransactions) with the buy and the sale, whose card opens its fee sheet. Its own class: a second home opened through the country gate in one JVM
 * meets the first one's statics (the app's session and preferences).
 */
@RunWith(RobolectricTestRunner.class)
// A tall screen: the listing orders the packs by their drifting returns, and both packs must be laid out.
@Config(qualifiers = "h1200dp")
public class CyraVioSellTest {
    @Rule
    public final TestRule session = ComposeTestState.session();

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void aVerifiedUserSellsPartOfAPackAndSeesItInTheHistory() throws Exception {
        String token = verifiedUser();
        // The user holds the Majors pack: 100 USDT bought it on the server (the buy's own test is CyraVioBuyTest).
        String bought = post("api/v1/cryptopack/trade", token, "{\"CryptoPackId\":3,\"InvestmentAmount\":100,\"Side\":\"buy\",\"Platform\":\"Android\",\"IsFullSell\":false}");
        assertTrue(bought, bought.contains("done"));
        MainActivity activity = openMajors(token);
        CyraVioTabTest.waitFor(activity, "TRADE");
        // For a signed-in user the detail's Sell (beside Trade) opens tradePack/false/3: the sell form on the value held.
        String sell = activity.getString(R.string.sell).toUpperCase(Locale.ROOT);
        CyraVioTabTest.click(CyraVioTabTest.node(activity.getWindow().getDecorView(), sell));
        List<String> texts = waitForAll("Platform fee");
        assertTrue(texts.toString(), texts.get(texts.size() - 1).equals(sell));

        // 50 USDT of the ~99.80 held: the 0.2% platform fee is taken on the amount sold.
        enter(CyraVioTabTest.node(activity.getWindow().getDecorView(), "Amount"), "50");
        texts = waitForAll("0.10 USDT");
        Layouts.assertNodesPlaced("pack_sell_form", activity.getWindow().getDecorView());
        assertTrue(texts.toString(), texts.contains("0.10 USDT"));

        // Sell opens the order summary (50.00 sold, fee 0.10, 49.90 to the user); its Sell places the order with the server.
        CyraVioTabTest.click(lastNode(sell));
        texts = waitForAll("Quantity");
        assertTrue(texts.toString(), texts.contains("50.00 USDT") && texts.get(texts.lastIndexOf("Fees") + 1).equals("0.10 USDT"));
        assertTrue(texts.toString(), texts.get(texts.lastIndexOf("You get") + 1).equals("49.90 USDT"));
        // The server answers at once: the app has the sale's outcome (it reports the order to analytics as it takes it) before
        // the screen's next frame, which never sees the order in progress; the result sheet opens for the outcome all the same.
        CyraVioTabTest.click(lastNode(sell));
        List<String> reported = PacksTabAnalyticsTest.logged("FirebaseAnalytics", "buy_sell_orders ");
        assertTrue(reported.toString(), reported.stream().anyMatch(m -> m.startsWith("buy_sell_orders ")));
        String myPacks = activity.getString(R.string.my_crypto_packs).toUpperCase(Locale.ROOT);
        texts = waitForAll(myPacks);
        // The result: the amount of the order and the pack, with the way on to the user's packs.
        assertTrue(texts.toString(), texts.contains(myPacks) && texts.contains("USDT 50.00"));

        // On the server the sale released half the units and credited the 50 USDT less the fee: 900 + 49.90.
        String balance = get("api/v1/wallet/balance?currency=USDT", token);
        double left = JsonParser.parseString(balance).getAsJsonObject().getAsJsonArray("data").get(0).getAsJsonObject().get("balance").getAsDouble();
        assertTrue(balance, Math.abs(left - 949.9) < 1e-6);
        String mine = get("api/v1/cryptopack/mypack", token);
        JsonObject held = JsonParser.parseString(mine).getAsJsonObject().getAsJsonObject("data").getAsJsonArray("packList").get(0).getAsJsonObject();
        double invested = held.get("investedValuation").getAsDouble();
        assertTrue(mine, held.get("heading").getAsString().equals("Majors") && invested > 49.8 && invested < 50);

        // My crypto packs lists the pack still held, with what stays invested in it.
        CyraVioTabTest.click(lastNode(myPacks));
        String stays = String.format(Locale.ROOT, "%.2f", invested);
        texts = waitForAll(stays);
        assertTrue(texts.toString(), texts.contains("Majors") && texts.contains(stays));

        // Its history link opens allTransactions (myAllPackHistory): a pack card per order (pack, date, time, amount, currency,
        // then the sold or bought label), the sale over the buy, newest first.
        CyraVioTabTest.click(lastNode("HISTORY"));
        texts = waitForAll("100.0");
        int sale = texts.indexOf("50.0"), buy = texts.indexOf("100.0");
        assertTrue(texts.toString(), sale == 3 && buy == 9 && texts.get(0).equals("Majors") && texts.get(6).equals("Majors")
                && texts.get(4).equals("USDT") && texts.get(5).equals(activity.getString(R.string.status_label_text_2))
                && texts.get(10).equals("USDT") && texts.get(11).equals(activity.getString(R.string.status_label_text)));
        // The sale's Sell tag reads dark on its faint fill (it was near-white on near-white: functional.error is a background shade).
        androidx.compose.ui.geometry.Rect tag = lastNode(texts.get(5)).getBoundsInWindow();
        View screen = activity.getWindow().getDecorView();
        Bitmap shot = Bitmap.createBitmap(screen.getWidth(), screen.getHeight(), Bitmap.Config.ARGB_8888);
        screen.draw(new Canvas(shot));
        int darkest = 255;
        for (int x = (int) tag.getLeft(); x < (int) tag.getRight(); x++)
            for (int y = (int) tag.getTop(); y < (int) tag.getBottom(); y++) {
                int p = shot.getPixel(x, y);
                darkest = Math.min(darkest, (Color.red(p) + Color.green(p) + Color.blue(p)) / 3);
            }
        assertTrue("the Sell tag's darkest pixel " + darkest, darkest < 128);

        // The sale's card opens its fee sheet in a sale's words: the listing price, and the amount to receive.
        CyraVioTabTest.click(lastNode("50.0"));
        String listing = activity.getString(R.string.create_fulfill_fee_total_listing_price);
        texts = waitForAll(listing);
        assertTrue(texts.toString(), texts.contains(listing) && texts.contains(activity.getString(R.string.create_fulfill_fee_total_amount_to_receive))
                && !texts.contains(activity.getString(R.string.create_fulfill_fee_total_buying_price)));
        // Its rows name what they show (they read as the strings' names).
        assertTrue(texts.toString(), texts.containsAll(List.of("Sale amount", "Platform fee", "Amount you receive")));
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
