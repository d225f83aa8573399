package futures;

import static futures.FuturesScreens.acceptRisk;
import static futures.FuturesScreens.click;
import static futures.FuturesScreens.marketOrder;
import static futures.FuturesScreens.openAccount;
import static futures.FuturesScreens.openFuturesLink;
import static futures.FuturesScreens.pairs;
import static futures.FuturesScreens.show;
import static futures.FuturesScreens.signIn;
import static futures.FuturesScreens.tradeScreen;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.google.gson.JsonObject;

import java.util.Collections;
import java.util.List;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TestRule;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import ralrevik.application.R;
import ralrevik.application.ui.compose.KycMainActivityTest;
import ralrevik.application.ui.main.MainActivity;

/**
 * A futures market order in the order history: a market buy placed from a pair's trade screen fills
 * on the local server at once, and the futures transactions screen's Order history tab lists it as a
 * filled market buy with its whole quantity executed (the server listed only the orders still resting), under
 * the pair base first, its price in the quote asset and its executed quantity and amount in the coin.
 * (Its own class: the app keeps the server address and Compose state in statics.)
 */
@RunWith(RobolectricTestRunner.class)
// A screen tall enough to lay out the futures screens under the home toolbar.
@Config(qualifiers = "h1200dp")
public class FuturesMarketOrderHistoryTest {
    @Rule
    public final TestRule session = FuturesScreens.session();

    @Test
    public void aFilledMarketOrderShowsInTheOrderHistory() throws Exception {
        String token = signIn(true);
        JsonObject pair = pairs().get(0).getAsJsonObject();
        openAccount(token);
        marketOrder(tradeScreen(pair), "0.005");

        // The futures link to the transactions screen, on its Order history tab.
        MainActivity activity = openFuturesLink("https://v.exchange.example/aa/futures/transaction");
        show(activity, activity.getString(R.string.risk_item_1));
        acceptRisk(activity);
        show(activity, activity.getString(R.string.sort_transactions));
        click(activity, activity.getString(R.string.key_order_history), false);
        // The order's row, the pair base first as the other tabs name it: a market buy, filled, its price in the
        // quote asset and its 0.005 executed of an amount of 0.005, both in the coin (the row had the pair quote
        // first, "USDT-BTC", priced in BTC, and the amount at the quote's two places, "0.00 BTC").
        String base = pair.get("baseAsset").getAsString(), quote = pair.get("quoteAsset").getAsString(), label = base + "-" + quote;
        List<String> texts = show(activity, label);
        int row = Collections.indexOfSubList(texts, List.of(label, "Market", "Filled", "Buy"));
        assertTrue(texts.toString(), row >= 0);
        List<String> order = texts.subList(row, texts.size());
        String price = order.get(order.indexOf(activity.getString(R.string.price)) + 1);
        String executed = order.get(order.indexOf(activity.getString(R.string.executed)) + 1);
        assertTrue(texts.toString(), price.endsWith(" " + quote) && executed.endsWith(" " + base));
        assertEquals(texts.toString(), 0.005, Double.parseDouble(executed.split(" ")[0].replace(",", "")), 1e-9);
        assertEquals(texts.toString(), executed, order.get(order.indexOf(activity.getString(R.string.amount)) + 1));
    }
}
