package cyravio;

import static cyravio.CyraVioTabTest.frame;
import static cyravio.CyraVioTabTest.lastNode;
import static cyravio.CyraVioTabTest.verifiedUser;
import static cyravio.CyraVioTabTest.waitForAll;
import static org.junit.Assert.assertTrue;

import java.util.List;
import java.util.Locale;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TestRule;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import ralrevik.application.R;
import ralrevik.application.Waits;
import ralrevik.application.ui.compose.ComposeTestState;
import ralrevik.application.ui.main.MainActivity;
import server.LocalExchangeServer;

/**
 * A held pack's overview whose load fails shows the failure with Retry, amounts shown or not, and Retry loads the overview.
 * Its own class: a second home opened through the country gate in one JVM meets the first one's statics.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "h1200dp")
public class CyraVioOverviewRetryTest {
    @Rule
    public final TestRule session = ComposeTestState.session();

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void aFailedOverviewOffersRetry() throws Exception {
        String token = verifiedUser();
        MainActivity activity = CyraVioOverviewTest.openMyPacksHoldingMajors(token);
        waitForAll("HISTORY");

        // The held pack's card opens its overview, whose load fails once; the amounts are shown.
        LocalExchangeServer.packOverviewFailsOnce("Pack overview unavailable");
        CyraVioTabTest.click(lastNode("Majors"));
        String retry = activity.getString(R.string.retry).toUpperCase(Locale.ROOT);
        List<String> texts = waitForAll(retry);
        assertTrue("The failed overview: " + texts, texts.contains("Pack overview unavailable") && texts.contains(retry));

        // Retry loads the overview: the pack's coins under their heading.
        CyraVioTabTest.click(lastNode(retry));
        texts = waitForAll("Solana");
        for (int i = 0; Waits.more(i, 20) && texts.contains(retry); i++) {
            frame();
            texts = CyraVioTabTest.allTexts();
        }
        assertTrue("The overview after Retry: " + texts, texts.containsAll(List.of("Solana", "Coin", "Quantity")) && !texts.contains(retry));
    }
}
