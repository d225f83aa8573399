package cyravio;

import static cyravio.CyraVioTabTest.enter;
import static cyravio.CyraVioTabTest.openPack;
import static cyravio.CyraVioTabTest.verifiedUser;
import static cyravio.CyraVioTabTest.waitForAll;
import static org.junit.Assert.assertTrue;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TestRule;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import ralrevik.application.Waits;
import ralrevik.application.ui.compose.ComposeTestState;
import ralrevik.application.ui.compose.KycMainActivityTest;
import ralrevik.application.ui.main.MainActivity;

/**
 * The pack buy form prices every coin of the pack from the trending price socket, XRP too (the Payments pack), which is none of
 * the exchange's trending coins. Its own class: a second home opened through the country gate in one JVM meets the first one's statics.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "h1200dp")
public class CyraVioPackPriceTest {
    @Rule
    public final TestRule session = ComposeTestState.session();

    @Test
    public void thePackFormPricesACoinOutsideTheTrendingList() throws Exception {
        MainActivity activity = openPack(verifiedUser(), "Payments");
        CyraVioTabTest.waitFor(activity, "Ripple");
        CyraVioTabTest.click(CyraVioTabTest.node(activity.getWindow().getDecorView(), "TRADE"));
        CyraVioTabTest.waitFor(activity, "Platform fee");
        enter(CyraVioTabTest.node(activity.getWindow().getDecorView(), "Amount"), "100");
        waitForAll("0.20 USDT");
        // Ripple's line shows the quantity its 60 % buys at its price once the socket has answered (none had: "Infinity XRP").
        String xrp = "";
        for (int i = 0; Waits.more(i, 60) && (!xrp.matches("Ripple \\([\\d.]+ XRP\\)") || xrp.startsWith("Ripple (0.00 ")); i++) {
            CyraVioTabTest.frame();
            xrp = CyraVioTabTest.allTexts().stream().filter(t -> t.startsWith("Ripple (")).findFirst().orElse("");
        }
        assertTrue(xrp, xrp.matches("Ripple \\([\\d.]+ XRP\\)") && Double.parseDouble(xrp.split("[( ]")[2]) > 0);
    }
}
