package futures;

import static futures.FuturesScreens.acceptRisk;
import static futures.FuturesScreens.clickLastIn;
import static futures.FuturesScreens.openAccount;
import static futures.FuturesScreens.openFuturesLink;
import static futures.FuturesScreens.pairs;
import static futures.FuturesScreens.show;
import static futures.FuturesScreens.signIn;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.util.List;
import java.util.Locale;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TestRule;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

import ralrevik.application.Layouts;
import ralrevik.application.R;
import ralrevik.application.ui.compose.KycMainActivityTest;
import ralrevik.application.ui.main.MainActivity;
import server.LocalExchangeServer;

/**
 * The futures wallet when its balance call fails (a 400, not a downtime): in place of the balance
 * and history, the wallet shows the server's message with a retry button.
 * (Its own class: the app keeps the server address and Compose state in statics.)
 */
@RunWith(RobolectricTestRunner.class)
public class FuturesWalletErrorTest {
    @Rule
    public final TestRule session = FuturesScreens.session();

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void theWalletShowsTheServersError() throws Exception {
        openAccount(signIn(true));
        MainActivity activity = openFuturesLink();
        show(activity, activity.getString(R.string.risk_item_1));
        acceptRisk(activity);
        show(activity, pairs().get(0).getAsJsonObject().get("pair").getAsString());

        // The listing toolbar's wallet button opens the wallet, whose balance call fails once.
        LocalExchangeServer.futuresBalanceFailsOnce("Balance service busy");
        clickLastIn(activity, activity.getString(R.string.premium_futures));
        String banner = activity.getString(R.string.banner_available_balance);
        List<String> texts = show(activity, "Balance service busy");
        assertTrue(texts.toString(), texts.contains("Balance service busy"));
        assertTrue(texts.toString(), texts.contains(activity.getString(R.string.retry).toUpperCase(Locale.ROOT)));
        assertFalse(texts.toString(), texts.contains(banner));
        Layouts.assertNodesPlaced("futures_wallet_error", activity.getWindow().getDecorView());
    }
}
