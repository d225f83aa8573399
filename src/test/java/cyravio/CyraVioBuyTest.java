package cyravio;

import static cyravio.CyraVioTabTest.enter;
import static cyravio.CyraVioTabTest.get;
import static cyravio.CyraVioTabTest.lastNode;
import static cyravio.CyraVioTabTest.openMajors;
import static cyravio.CyraVioTabTest.verifiedUser;
import static cyravio.CyraVioTabTest.waitForAll;
import static org.junit.Assert.assertTrue;

import com.google.gson.JsonParser;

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
import ralrevik.application.Waits;
import ralrevik.application.R;
import ralrevik.application.ui.compose.ComposeTestState;
import ralrevik.application.ui.compose.KycMainActivityTest;
import ralrevik.application.ui.main.MainActivity;
import server.LocalExchangeServer;

/**
 * The packs tab's next step: a signed-in, verified user buys a pack from its detail (route tradePack/{isBuy}/{id}):
 * amount, fees, the order summary, the order on the server, the result, and the pack in "my packs". Its own class: a second home opened through
 * the country gate in one JVM meets the first one's statics (the app's session and preferences).
 */
@RunWith(RobolectricTestRunner.class)
// A tall screen: the listing orders the packs by their drifting returns, and both packs must be laid out.
@Config(qualifiers = "h1200dp")
public class CyraVioBuyTest {
    @Rule
    public final TestRule session = ComposeTestState.session();

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void aVerifiedUserBuysAPack() throws Exception {
        String token = verifiedUser();
        MainActivity activity = openMajors(token);
        CyraVioTabTest.waitFor(activity, "Bitcoin");
        // The detail's buy button (Trade, for a signed-in user) opens tradePack/true/3: the pack's coins and fees.
        CyraVioTabTest.click(CyraVioTabTest.node(activity.getWindow().getDecorView(), "TRADE"));
        List<String> texts = CyraVioTabTest.waitFor(activity, "Platform fee");
        assertTrue(texts.toString(), texts.contains("BUY"));

        // 100 USDT in: the 0.2% platform fee is taken on the part that buys the coins (100 / 1.002 = 99.80).
        // (Typed while the form is still taking the pack's data, the amount can be dropped; a user types it again.)
        for (int i = 0; i < 2 && !texts.contains("49.90 USDT"); i++) {
            enter(CyraVioTabTest.node(activity.getWindow().getDecorView(), "Amount"), "100");
            texts = waitForAll("49.90 USDT");
        }
        Layouts.assertNodesPlaced("pack_buy_form", activity.getWindow().getDecorView());
        assertTrue(texts.toString(), texts.contains("0.20 USDT"));
        assertTrue(texts.toString(), texts.contains("49.90 USDT")); // Bitcoin's half of the 99.80
        // Its line shows the quantity that half buys at the coin's price, once the price socket has answered (within 1 %:
        // the prices move).
        String btc = "";
        for (int i = 0; Waits.more(i, 60) && !btc.matches("Bitcoin \\([\\d.]+ BTC\\)"); i++) {
            CyraVioTabTest.frame();
            btc = CyraVioTabTest.allTexts().stream().filter(t -> t.startsWith("Bitcoin (")).findFirst().orElse("");
        }
        double rate = JsonParser.parseString(get("api/v1/instantcoins/MT", token)).getAsJsonObject().getAsJsonArray("data").asList().stream()
                .filter(e -> e.getAsJsonObject().get("tradePairName").getAsString().equals("BTC-USDT")).findFirst().get().getAsJsonObject().get("rate").getAsDouble();
        assertTrue(btc, btc.matches("Bitcoin \\([\\d.]+ BTC\\)") && Math.abs(Double.parseDouble(btc.split("[( ]")[2]) * rate / 49.90 - 1) < 0.01);

        // Buy opens the order summary (fee 0.20, 100.00 paid); its Buy places the order with the server.
        CyraVioTabTest.click(CyraVioTabTest.node(activity.getWindow().getDecorView(), "BUY"));
        texts = waitForAll("Quantity");
        assertTrue(texts.toString(), texts.get(texts.lastIndexOf("Fees") + 1).equals("0.20 USDT"));
        assertTrue(texts.toString(), texts.get(texts.lastIndexOf("You pay") + 1).equals("100.00 USDT"));
        assertTrue(texts.toString(), texts.get(texts.lastIndexOf("Quantity") + 1).equals("99.80"));
        // The server answers after a while, as a distant one does: the app shows the order in progress meanwhile.
        LocalExchangeServer.latency(1000);
        CyraVioTabTest.click(lastNode("BUY"));
        String buyMore = activity.getString(R.string.buy_more).toUpperCase(Locale.ROOT);
        texts = waitForAll(buyMore);
        LocalExchangeServer.latency(0);
        // The result: the pack bought, with the ways on to the user's packs and to more.
        assertTrue(texts.toString(), texts.contains(buyMore));
        assertTrue(texts.toString(), texts.contains(activity.getString(R.string.my_crypto_packs).toUpperCase(Locale.ROOT)));

        // My crypto packs opens the listing on the user's packs (/mypack): the pack bought, 100.00 invested, worth the
        // 99.80 that bought its coins (give or take the moving prices' drift between the buy and the listing's fetch).
        CyraVioTabTest.click(lastNode(activity.getString(R.string.my_crypto_packs).toUpperCase(Locale.ROOT)));
        texts = waitForAll("100.00");
        assertTrue(texts.toString(), texts.contains("Majors") && texts.contains("100.00") && texts.stream()
                .anyMatch(t -> t.matches("\\d+\\.\\d\\d") && !t.equals("100.00") && Math.abs(Double.parseDouble(t) - 99.80) < 0.15));

        // On the server the quote balance paid the 100 USDT and the account holds the pack's units.
        String balance = get("api/v1/wallet/balance?currency=USDT", token);
        assertTrue(balance, balance.contains("\"balance\":900"));
        String mine = get("api/v1/cryptopack/mypack", token);
        assertTrue(mine, mine.contains("\"heading\":\"Majors\"") && mine.contains("\"investedValuation\":100.0"));
    }
}
