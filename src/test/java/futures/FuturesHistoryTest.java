package futures;

import static futures.FuturesScreens.acceptRisk;
import static futures.FuturesScreens.click;
import static futures.FuturesScreens.clickLastIn;
import static futures.FuturesScreens.frame;
import static futures.FuturesScreens.limitOrder;
import static futures.FuturesScreens.openFuturesLink;
import static futures.FuturesScreens.pairs;
import static futures.FuturesScreens.post;
import static futures.FuturesScreens.show;
import static futures.FuturesScreens.signIn;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.google.gson.JsonArray;

import java.math.BigDecimal;
import java.util.List;
import java.util.Locale;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TestRule;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.annotation.Config;

import ralrevik.application.Layouts;
import ralrevik.application.R;
import ralrevik.application.ui.compose.ComposeTestState;
import ralrevik.application.ui.compose.KycMainActivityTest;
import ralrevik.application.ui.main.MainActivity;
import server.LocalExchangeServer;

/**
 * The futures order history, from the app's futures link: a verified user with a futures account,
 * USDT moved into its wallet and two limit orders resting on the local server opens the futures
 * transaction screen from the futures link (".../futures/transaction", route "transaction") and sees
 * its orders as the server lists them, newest first; its statement filter, narrowed to the Sell
 * side, has the server mail the CSV statement of the sell order alone.
 * (Its own class: the app keeps the server address and Compose state in statics.)
 */
@RunWith(RobolectricTestRunner.class)
// A screen tall enough to lay out the futures screens under the home toolbar.
@Config(qualifiers = "h1200dp")
public class FuturesHistoryTest {
    @Rule
    public final TestRule session = FuturesScreens.session();

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void aFuturesUserSeesTheirOrdersInTheHistory() throws Exception {
        String token = signIn(true);
        // Futures activity, as the futures client sends it: the account opened, USDT moved in, two limit orders.
        JsonArray pairs = pairs();
        post(token, "user", "{\"accountId\":\"acc-1\",\"firstName\":\"Ada\",\"lastName\":\"L\",\"countryCode\":\"MT\","
                + "\"phone\":\"+3569876543210\",\"email\":\"ada@example.com\",\"kycLevel\":2}");
        LocalExchangeServer.transferToFutures("+356", "9876543210", new BigDecimal("500"));
        String first = pairs.get(0).getAsJsonObject().get("pair").getAsString(), second = pairs.get(1).getAsJsonObject().get("pair").getAsString();
        limitOrder(token, first, "BUY", "100", "1.5");
        limitOrder(token, second, "SELL", "100", "2.5");

        // The futures link naming the transaction route opens the futures tab on the transaction screen;
        // signed in, the tab first asks to accept the futures risk declaration.
        MainActivity activity = openFuturesLink("https://v.exchange.example/aa/futures/transaction");
        show(activity, activity.getString(R.string.risk_item_1));
        acceptRisk(activity);
        show(activity, activity.getString(R.string.sort_transactions));
        click(activity, activity.getString(R.string.key_order_history), false);
        // The order history lists the server's orders, newest first: the ETH sell, then the BTC buy, both resting (New).
        String eth = pairs.get(1).getAsJsonObject().get("baseAsset").getAsString() + "-USDT", btc = pairs.get(0).getAsJsonObject().get("baseAsset").getAsString() + "-USDT";
        List<String> texts = show(activity, btc);
        int sell = texts.indexOf(eth), buy = texts.indexOf(btc);
        assertTrue(texts.toString(), sell >= 0 && buy > sell);
        assertEquals(texts.toString(), List.of("Limit", "New", "Sell"), texts.subList(sell + 1, sell + 4));
        assertEquals(texts.toString(), List.of("Limit", "New", "Buy"), texts.subList(buy + 1, buy + 4));
        assertTrue(texts.toString(), texts.subList(sell, buy).contains("2.5 USDT") && texts.subList(buy, texts.size()).contains("1.5 USDT"));

        // The toolbar's statement button (shown on the history pages) opens the order statement's filter;
        // with only the Sell side picked, Apply has the server mail the statement of the ETH sell alone.
        for (int i = 0; i < 10; i++) frame(activity);
        clickLastIn(activity, activity.getString(R.string.sort_transactions));
        show(activity, activity.getString(R.string.order_date_range_title));
        // The filter sheet, the last window, has slid up a frame later.
        frame(activity);
        Layouts.assertNodesPlaced("futures_order_statement_filter", ComposeTestState.windows().get(ComposeTestState.windows().size() - 1));
        click(activity, activity.getString(R.string.side), false);
        String pick = activity.getString(R.string.multi_selection_sheet_string).toUpperCase(Locale.ROOT);
        show(activity, pick);
        click(activity, "Sell", true);
        click(activity, pick, false);
        click(activity, activity.getString(R.string.filter_sheet_reset_label).toUpperCase(Locale.ROOT), false);
        texts = show(activity, "Statement sent to ada@example.com");
        assertTrue(texts.toString(), texts.contains("Statement sent to ada@example.com"));
        JsonArray sent = LocalExchangeServer.futuresStatements("+356", "9876543210");
        assertEquals(sent.toString(), 1, sent.size());
        JsonArray rows = sent.get(0).getAsJsonObject().getAsJsonArray("rows");
        assertEquals(sent.toString(), 2, rows.size());
        assertTrue(sent.toString(), rows.get(1).getAsString().contains("," + second + ",LIMIT,SELL,2.5,100,"));
    }
}
