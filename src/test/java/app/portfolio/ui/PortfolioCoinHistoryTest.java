package app.portfolio.ui;

import static jalterel.JalteRelTabTest.texts;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import java.util.List;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TestRule;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowChoreographer;

import profile.home.AccountScreens;
import ralrevik.application.Waits;
import ralrevik.application.ui.compose.KycMainActivityTest;
import ralrevik.application.ui.main.ui.wallet.WalletActivity;

/** A holding's detail sheet (Portfolio -> coins -> a coin): its wallet history option opens the coin's crypto history. */
@RunWith(RobolectricTestRunner.class)
public class PortfolioCoinHistoryTest {
    @Rule
    public final TestRule session = PortfolioTabTest.session();

    @Test
    public void theWalletHistoryOptionListsTheCoinsTransfersFromTheServer() throws Exception {
        // Deposited 0.5 BTC and 2 ETH (and the 1,000 USDT every such user gets).
        String token = PortfolioTabTest.verifiedUser("BTC", "0.5", "ETH", "2");
        CoinDetailSheet sheet = PortfolioCoinActionsTest.openBtcSheet(token);

        sheet.binding.detailHeader.llWalletHistoryOption.performClick();
        Intent started = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(WalletActivity.class.getName(), started.getComponent().getClassName());

        // The wallet, on BTC's crypto history: the BTC deposit as the server lists it, not the other coins'.
        ShadowChoreographer.setPaused(true);
        Robolectric.buildActivity(WalletActivity.class, started).setup();
        List<String> texts = texts();
        for (int i = 0; Waits.more(i, 80) && !texts.contains("+0.50000000"); i++) {
            AccountScreens.idle(1);
            texts = texts();
        }
        assertTrue(texts.toString(), texts.containsAll(List.of("Deposit", "+0.50000000", "BTC", "Success")));
        assertFalse(texts.toString(), texts.contains("+2.00000000"));
    }
}
