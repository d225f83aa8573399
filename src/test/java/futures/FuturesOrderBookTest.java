package futures;

import static futures.FuturesScreens.click;
import static futures.FuturesScreens.openAccount;
import static futures.FuturesScreens.pairs;
import static futures.FuturesScreens.limitOrder;
import static futures.FuturesScreens.show;
import static futures.FuturesScreens.signIn;
import static futures.FuturesScreens.tradeScreen;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.google.gson.JsonObject;

import java.util.List;
import java.util.Locale;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TestRule;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

import ralrevik.application.Layouts;
import ralrevik.application.Waits;
import ralrevik.application.R;
import ralrevik.application.ui.compose.ComposeTestState;
import ralrevik.application.ui.compose.KycMainActivityTest;
import ralrevik.application.ui.main.MainActivity;

/**
 * The futures order book, from the app's futures link: with a limit buy resting on the local
 * server, a pair's trade screen subscribes to the pair's order book on the futures socket; its
 * Last trades card shows the book, and View all opens the order book sheet, which lists the
 * resting buy among the bids. (Its own class: the app keeps the server address and Compose state
 * in statics.)
 */
@RunWith(RobolectricTestRunner.class)
public class FuturesOrderBookTest {
    @Rule
    public final TestRule session = FuturesScreens.session();

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void theTradeScreensOrderBookListsARestingOrder() throws Exception {
        // A verified user's futures account with two limit orders of the first pair resting on its book:
        // a buy of 100 at 1.5 and a sell of 0.002 at 200000.
        String token = signIn(true);
        JsonObject pair = pairs().get(0).getAsJsonObject();
        openAccount(token);
        limitOrder(token, pair.get("pair").getAsString(), "BUY", "100", "1.5");
        limitOrder(token, pair.get("pair").getAsString(), "SELL", "0.002", "200000");

        // The pair's trade screen; its Last trades card opens on the order book, and View all opens the sheet.
        MainActivity activity = tradeScreen(pair);
        click(activity, activity.getString(R.string.last_trades), false);
        String viewAll = activity.getString(R.string.view_all).toUpperCase(Locale.ROOT);
        show(activity, viewAll);
        click(activity, viewAll, false);
        String quantity = activity.getString(R.string.market_depth_line1) + " " + pair.get("baseAsset").getAsString();
        List<String> texts = show(activity, quantity);
        assertTrue(texts.toString(), texts.contains(quantity));
        // The sheet, under its Price / Quantity / Price header, lists the resting orders.
        for (int i = 0; Waits.more(i, 40) && !texts.subList(texts.indexOf(quantity), texts.size()).contains("1.5"); i++) texts = show(activity, "");
        // Its one row: the bid's price and quantity, then the ask's quantity and price.
        int header = texts.indexOf(quantity);
        assertEquals(texts.toString(), List.of("1.5", "100.0000000", "0.0020000", "200000.0"), texts.subList(header + 2, header + 6));
        Layouts.assertNodesPlaced("futures_order_book", ComposeTestState.windows().get(ComposeTestState.windows().size() - 1));
    }
}
