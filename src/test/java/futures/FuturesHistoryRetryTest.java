package futures;

import static futures.FuturesScreens.acceptRisk;
import static futures.FuturesScreens.click;
import static futures.FuturesScreens.openFuturesLink;
import static futures.FuturesScreens.openLong;
import static futures.FuturesScreens.show;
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

import ralrevik.application.R;
import ralrevik.application.ui.compose.KycMainActivityTest;
import ralrevik.application.ui.main.MainActivity;
import server.LocalExchangeServer;

/**
 * The futures trade history's error row: while the local server fails the history lists, the Trade
 * history tab shows the server's message over a Try again button; once the server answers again, Try
 * again reloads the list and it shows the user's fill. (Its own class: the app keeps the server
 * address and Compose state in statics.)
 */
@RunWith(RobolectricTestRunner.class)
public class FuturesHistoryRetryTest {
    @Rule
    public final TestRule session = FuturesScreens.session();

    @Test
    public void tryAgainReloadsTheTradeHistory() throws Exception {
        JsonObject pair = openLong();
        LocalExchangeServer.futuresHistoryFails("History is resting");
        MainActivity activity = openFuturesLink("https://v.exchange.example/aa/futures/transaction");
        show(activity, activity.getString(R.string.risk_item_1));
        acceptRisk(activity);
        show(activity, activity.getString(R.string.sort_transactions));
        click(activity, activity.getString(R.string.key_trade_history), false);
        String tryAgain = activity.getString(R.string.action_try_again).toUpperCase(Locale.ROOT);
        List<String> texts = show(activity, tryAgain);
        assertTrue(texts.toString(), texts.contains("History is resting") && texts.contains(tryAgain) && !texts.contains("Taker"));

        LocalExchangeServer.futuresHistoryFails(null);
        click(activity, tryAgain, false);
        texts = show(activity, "Taker");
        int card = texts.indexOf("Taker") - 1;
        assertTrue("Try again did not reload the trade history: " + texts, card >= 0);
        assertEquals(texts.toString(), List.of(pair.get("baseAsset").getAsString() + "-" + pair.get("quoteAsset").getAsString(), "Taker", "Buy"),
                texts.subList(card, card + 3));
        assertTrue(texts.toString(), !texts.contains("History is resting"));
    }
}
