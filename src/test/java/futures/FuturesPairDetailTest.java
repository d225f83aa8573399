package futures;

import static futures.FuturesScreens.acceptRisk;
import static futures.FuturesScreens.click;
import static futures.FuturesScreens.clickNode;
import static futures.FuturesScreens.frame;
import static futures.FuturesScreens.iconButtons;
import static futures.FuturesScreens.limitOrder;
import static futures.FuturesScreens.openAccount;
import static futures.FuturesScreens.openChart;
import static futures.FuturesScreens.openDetail;
import static futures.FuturesScreens.openFuturesLink;
import static futures.FuturesScreens.pairs;
import static futures.FuturesScreens.post;
import static futures.FuturesScreens.show;
import static futures.FuturesScreens.signIn;
import static futures.FuturesScreens.texts;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import androidx.compose.ui.semantics.SemanticsNode;

import com.google.gson.JsonObject;

import java.util.List;
import java.util.Locale;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TestRule;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import ralrevik.application.R;
import ralrevik.application.Waits;
import ralrevik.application.ui.main.MainActivity;

/**
 * A pair picked in the futures listing opens its detail screen (route detail/<pair>), whose order tab bar's history
 * icon opens the transactions screen with the user's position and order; back returns step by step to the listing, where
 * the next pair picked opens its own detail and order screen.
 * (Its own class: the app keeps the server address and Compose state in statics.)
 */
@RunWith(RobolectricTestRunner.class)
public class FuturesPairDetailTest {
    @Rule
    public final TestRule session = FuturesScreens.session();

    @Test
    public void aPairsDetailScreenOpensTheUsersPositionsAndOrders() throws Exception {
        // A user with a long position and a resting limit buy in the first pair.
        String token = signIn(true);
        JsonObject pair = pairs().get(0).getAsJsonObject();
        String symbol = pair.get("pair").getAsString();
        openAccount(token);
        limitOrder(token, symbol, "BUY", "0.01", "1000");
        post(token, "orders", "{\"pair\":\"" + symbol + "\",\"side\":\"BUY\",\"orderType\":\"MARKET\",\"quantity\":0.005,\"leverage\":10,\"formType\":\"ORDER_FORM\"}");

        // The pair picked in the listing opens its detail screen; its order tab bar's history icon, the transactions screen.
        MainActivity activity = openFuturesLink();
        show(activity, activity.getString(R.string.risk_item_1));
        acceptRisk(activity);
        show(activity, symbol);
        openDetail(activity, pair);
        List<SemanticsNode> icons = iconButtons();
        clickNode(activity, icons.get(icons.size() - 1));
        String positions = activity.getString(R.string.key_positions) + " (1)", orders = activity.getString(R.string.key_open_orders) + " (1)";
        List<String> texts = show(activity, orders);
        assertTrue(texts.toString(), texts.contains(positions) && texts.contains(orders));

        // Back returns to the detail screen (its card, and the tab bar with no tabs), then to the listing.
        activity.getOnBackPressedDispatcher().onBackPressed();
        texts = awaitGone(activity, orders);
        assertTrue(texts.toString(), texts.contains("24h volume") && !texts.contains(orders));
        activity.getOnBackPressedDispatcher().onBackPressed();
        texts = awaitGone(activity, "24h volume");
        assertTrue(texts.toString(), texts.contains(pair.get("baseAsset").getAsString() + "/" + pair.get("quoteAsset").getAsString()));
        assertFalse(texts.toString(), texts.contains("24h volume"));

        // The next pair picked shows its own detail, then its chart's Buy/Long order screen (the detail that left took its
        // pair again once the listing had cleared it, and the next detail showed that pair).
        JsonObject next = pairs().get(1).getAsJsonObject();
        String name = next.get("quoteAsset").getAsString() + "-" + next.get("baseAsset").getAsString();
        openDetail(activity, next);
        // The listing loads its pairs again on its return, and a tap while they load is dropped (the row's pick waits
        // 100 ms in the list's scope, which the loading view ends): wait for the detail, tapping the pair again.
        for (int i = 0; Waits.more(i, 3) && !texts().contains(name); i++) openDetail(activity, next);
        texts = texts();
        assertTrue(texts.toString(), texts.contains(name) && !texts.contains(pair.get("quoteAsset").getAsString() + "-" + pair.get("baseAsset").getAsString()));
        openChart(activity);
        click(activity, activity.getString(R.string.txtBuyLong).toUpperCase(Locale.ROOT), false);
        String order = next.get("baseAsset").getAsString() + "-" + next.get("quoteAsset").getAsString();
        texts = show(activity, order);
        assertTrue(texts.toString(), texts.contains(order));
    }

    /** Idles, drawing the window each round, until the text no longer shows; returns the texts then. */
    private static List<String> awaitGone(MainActivity activity, String text) throws Exception {
        List<String> texts = texts();
        for (int i = 0; Waits.more(i, 40) && texts.contains(text); i++) {
            frame(activity);
            texts = texts();
        }
        return texts;
    }
}
