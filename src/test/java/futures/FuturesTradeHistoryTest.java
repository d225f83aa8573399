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
import server.LocalExchangeServer;

/**
 * The futures trade history, from the app's futures link: a market buy placed from a pair's trade
 * screen fills on the local server, and the futures transactions screen's Trade history tab lists
 * that fill: the pair, its side, its price and quantity. (Its own class: the app keeps the server
 * address and Compose state in statics.)
 */
@RunWith(RobolectricTestRunner.class)
// A screen tall enough to lay out the futures screens under the home toolbar.
@Config(qualifiers = "h1200dp")
public class FuturesTradeHistoryTest {
    @Rule
    public final TestRule session = FuturesScreens.session();

    @Test
    public void aMarketOrdersFillShowsInTheTradeHistory() throws Exception {
        String token = signIn(true);
        JsonObject pair = pairs().get(0).getAsJsonObject();
        openAccount(token);
        MainActivity activity = tradeScreen(pair);
        marketOrder(activity, "0.005");
        // The server fills it into a long position at its ask.
        JsonObject position = LocalExchangeServer.futuresAccount("+356", "9876543210").getAsJsonArray("positions").get(0).getAsJsonObject();

        // The futures link to the transactions screen, on its Trade history tab.
        activity = openFuturesLink("https://v.exchange.example/aa/futures/transaction");
        show(activity, activity.getString(R.string.risk_item_1));
        acceptRisk(activity);
        show(activity, activity.getString(R.string.sort_transactions));
        click(activity, activity.getString(R.string.key_trade_history), false);
        // The fill's card: the pair, taken at the market on the buy side, at the position's entry price, 0.005 BTC, no fee.
        List<String> texts = show(activity, activity.getString(R.string.enr_common_fee));
        int card = texts.indexOf("Taker") - 1;
        assertTrue(texts.toString(), card >= 0);
        assertEquals(texts.toString(), List.of(pair.get("baseAsset").getAsString() + "-" + pair.get("quoteAsset").getAsString(), "Taker", "Buy"),
                texts.subList(card, card + 3));
        List<String> fill = texts.subList(card, texts.size());
        String price = fill.get(fill.indexOf(activity.getString(R.string.enr_common_price)) + 1);
        assertEquals(texts.toString(), position.get("entryPrice").getAsDouble(), Double.parseDouble(price.replace(" USDT", "").replace(",", "")), 0.1);
        assertEquals(texts.toString(), "0.0050000 BTC", fill.get(fill.indexOf(activity.getString(R.string.enr_common_quantity)) + 1));
        assertEquals(texts.toString(), "0.00 USDT", fill.get(fill.indexOf(activity.getString(R.string.enr_common_fee)) + 1));
    }
}
