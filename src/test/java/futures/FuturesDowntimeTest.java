package futures;

import static futures.FuturesScreens.openFuturesLink;
import static futures.FuturesScreens.pairs;
import static futures.FuturesScreens.show;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.util.List;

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
 * The futures tab while the futures service is down: the local server's futures REST answers 503, so
 * the futures link's tab leaves its pair listing for the downtime screen (route "downtime").
 * (Its own class: the app keeps the server address and Compose state in statics.)
 */
@RunWith(RobolectricTestRunner.class)
public class FuturesDowntimeTest {
    @Rule
    public final TestRule session = FuturesScreens.session();

    @Test
    public void aFuturesOutageShowsTheDowntimeScreen() throws Exception {
        String symbol = pairs().get(0).getAsJsonObject().get("pair").getAsString();
        LocalExchangeServer.futuresDowntime(true);
        MainActivity activity = openFuturesLink();

        // The listing's pairs call fails with a server error; the tab shows the downtime screen instead.
        String title = activity.getString(R.string.dialog_lambdas_text);
        List<String> texts = show(activity, title);
        assertTrue(texts.toString(), texts.contains(title) && texts.contains(activity.getString(R.string.dialog_lambdas_text_2)));
        assertFalse(texts.toString(), texts.contains(symbol));
    }
}
