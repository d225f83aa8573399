package app.portfolio.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import java.util.ArrayList;
import java.util.List;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TestRule;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

import ralrevik.application.Layouts;
import ralrevik.application.Waits;
import ralrevik.application.ui.compose.KycMainActivityTest;

/** The home shell's Portfolio tab as a signed-in, verified user opens it: their balance and holdings. */
@RunWith(RobolectricTestRunner.class)
public class PortfolioHoldingsTest {
    @Rule
    public final TestRule session = PortfolioTabTest.session();

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void aVerifiedUserSeesTheirBalanceAndTheValueOfTheirCoins() throws InterruptedException {
        String token = PortfolioTabTest.verifiedUser("BTC", "0.5");
        PortfolioFragment shown = PortfolioTabTest.portfolioTab(token);
        List<String> texts = new ArrayList<>();
        PortfolioTabTest.visibleTexts(shown.requireView(), texts);
        // The overview's values come with the coins, after the balance.
        for (int i = 0; Waits.more(i, 80) && !texts.get(texts.indexOf("Current value") + 2).startsWith("≈"); i++) {
            PortfolioTabTest.idle();
            texts.clear();
            PortfolioTabTest.visibleTexts(shown.requireView(), texts);
        }
        assertTrue(texts.toString(), texts.contains("1,000.00"));
        // The overview values the 0.5 BTC at the server's rate; deposited, not bought, so it cost that much.
        String current = texts.get(texts.indexOf("Current value") + 2);
        assertTrue(texts.toString(), current.matches("≈[1-9][0-9,]*\\.[0-9]{2}"));
        assertEquals(current.substring(1), texts.get(texts.indexOf("Amount invested") + 2));
        Layouts.assertPlaced("portfolio", shown.requireActivity().getWindow().getDecorView());
    }
}
