package futures;

import static futures.FuturesScreens.acceptRisk;
import static futures.FuturesScreens.frame;
import static futures.FuturesScreens.openFuturesLink;
import static futures.FuturesScreens.pairs;
import static futures.FuturesScreens.show;
import static futures.FuturesScreens.signIn;
import static futures.FuturesScreens.texts;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.util.List;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TestRule;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import ralrevik.application.Waits;
import ralrevik.application.R;
import ralrevik.application.ui.compose.KycMainActivityTest;
import ralrevik.application.ui.main.MainActivity;

/**
 * A futures pair's price card: the pair's detail screen (".../futures/detail/<pair>") subscribes
 * to the pair's mark price and 24-hour ticker on the futures socket, and its card shows the mark and
 * index prices, the funding rate with the time to the next funding, and the day's high, low and volume.
 * (Its own class: the app keeps the server address and Compose state in statics.)
 */
@RunWith(RobolectricTestRunner.class)
public class FuturesPairCardTest {
    @Rule
    public final TestRule session = FuturesScreens.session();

    @Test
    public void thePairCardShowsTheMarkPriceFundingAndTheDaysTicker() throws Exception {
        signIn(false);
        String symbol = pairs().get(1).getAsJsonObject().get("pair").getAsString();
        MainActivity activity = openFuturesLink("https://v.exchange.example/aa/futures/detail/" + symbol);
        show(activity, activity.getString(R.string.risk_item_1));
        acceptRisk(activity);
        List<String> texts = show(activity, "Mark price");
        for (int i = 0; Waits.more(i, 20) && texts.get(texts.indexOf("24h volume") + 1).isEmpty(); i++) {
            frame(activity);
            texts = texts();
        }
        // Each title is followed by its value (the funding rate by the rate, a separator and the countdown).
        double mark = value(texts, "Mark price"), high = value(texts, "24h high"), low = value(texts, "24h low");
        assertEquals(texts.toString(), mark, value(texts, "Index price"), 0.0);
        assertEquals(texts.toString(), "0.0100%", after(texts, "Funding rate", 1));
        assertTrue(texts.toString(), after(texts, "Funding rate", 3).matches("0[0-7]:[0-5][0-9]:[0-5][0-9]"));
        assertTrue(texts.toString(), mark > 0 && low <= high && value(texts, "24h volume") > 0);
    }

    private static String after(List<String> texts, String title, int n) {
        return texts.get(texts.indexOf(title) + n);
    }

    private static double value(List<String> texts, String title) {
        return Double.parseDouble(after(texts, title, 1).replace(",", ""));
    }
}
