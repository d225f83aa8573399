package futures;

import static futures.FuturesScreens.acceptRisk;
import static futures.FuturesScreens.click;
import static futures.FuturesScreens.openAccount;
import static futures.FuturesScreens.openFuturesLink;
import static futures.FuturesScreens.pairs;
import static futures.FuturesScreens.post;
import static futures.FuturesScreens.show;
import static futures.FuturesScreens.signIn;
import static futures.FuturesScreens.texts;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.google.gson.JsonObject;

import java.math.BigDecimal;
import java.util.List;
import java.util.Locale;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TestRule;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import ralrevik.application.R;
import ralrevik.application.ui.compose.KycMainActivityTest;
import ralrevik.application.ui.main.MainActivity;
import server.LocalExchangeServer;

/**
 * The futures open orders, from the app's futures link to its transactions screen
 * (".../futures/transaction", the route NavAction.Transaction opens): a signed-in user with a
 * futures limit order resting on the local server sees it in the Open orders tab and cancels it;
 * the server takes it off the book and releases its margin to the futures wallet. (Its own class:
 * the app keeps the server address and Compose state in statics.)
 */
@RunWith(RobolectricTestRunner.class)
public class FuturesPositionsTest {
    @Rule
    public final TestRule session = FuturesScreens.session();

    @Test
    public void aUserCancelsAnOpenFuturesOrderFromTheOpenOrdersTab() throws Exception {
        // A signed-in, verified user with a futures account, USDT in its futures wallet and a limit buy resting there.
        String token = signIn(true);
        JsonObject pair = pairs().get(0).getAsJsonObject();
        String symbol = pair.get("pair").getAsString();
        openAccount(token);
        post(token, "orders", "{\"pair\":\"" + symbol + "\",\"side\":\"BUY\",\"orderType\":\"LIMIT\",\"quantity\":0.01,"
                + "\"price\":1000,\"leverage\":1,\"formType\":\"ORDER_FORM\"}");
        assertEquals(0, new BigDecimal("10").compareTo(LocalExchangeServer.futuresAccount("+356", "9876543210")
                .getAsJsonObject("balance").get("lockedBalance").getAsBigDecimal()));

        // The link opens the transactions screen; the tab first asks to accept the risk declaration.
        MainActivity activity = openFuturesLink("https://v.exchange.example/aa/futures/transaction");
        show(activity, activity.getString(R.string.risk_item_1));
        acceptRisk(activity);

        // Its Open orders tab counts the order and lists it with its pair and a cancel button.
        String tab = activity.getString(R.string.key_open_orders) + " (1)";
        List<String> texts = show(activity, tab);
        assertTrue(texts.toString(), texts.contains(tab));
        click(activity, tab, false);
        String cancel = activity.getString(R.string.cancel_order).toUpperCase(Locale.ROOT);
        texts = show(activity, cancel);
        assertTrue(texts.toString(), texts.contains(cancel));
        assertTrue(texts.toString(), texts.contains(pair.get("baseAsset").getAsString() + "-" + pair.get("quoteAsset").getAsString()));

        // Cancel order: the server takes it off the book and its margin goes back to the futures wallet.
        click(activity, cancel, false);
        texts = show(activity, activity.getString(R.string.order_canceled));
        assertTrue(texts.toString(), texts.contains(activity.getString(R.string.order_canceled)));
        JsonObject account = LocalExchangeServer.futuresAccount("+356", "9876543210");
        assertEquals(0, account.getAsJsonArray("orders").size());
        assertEquals(0, account.getAsJsonObject("balance").get("lockedBalance").getAsBigDecimal().signum());
        assertEquals(0, new BigDecimal("500").compareTo(account.getAsJsonObject("balance").get("availableBalance").getAsBigDecimal()));
        String none = activity.getString(R.string.key_open_orders) + " (0)";
        assertTrue(show(activity, none).toString(), texts().contains(none));
    }
}
