package app.portfolio.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TestRule;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

import ralrevik.application.Layouts;
import ralrevik.application.ui.compose.KycMainActivityTest;
import ralrevik.application.ui.webview.FiatPaymentActivity;
import server.LocalExchangeServer;

/** The Portfolio tab's fiat card, for a user whose bank is verified: Deposit and Withdraw open the fiat payment page. */
@RunWith(RobolectricTestRunner.class)
public class PortfolioFiatPaymentTest {
    @Rule
    public final TestRule session = PortfolioTabTest.session();

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void aBankVerifiedUserOpensDepositAndWithdrawFromTheBalanceCard() throws InterruptedException {
        String token = PortfolioTabTest.verifiedUser();
        LocalExchangeServer.approveBank("+356", "9876543210");
        PortfolioFragment portfolio = PortfolioTabTest.portfolioTab(token);
        Layouts.assertPlaced("portfolio_bank_verified", portfolio.requireActivity().getWindow().getDecorView());

        // The fiat balance card's deposit link: the payment page in deposit mode (1).
        portfolio.fragmentPortfolioBinding.headerInclude.titleView.performClick();
        PortfolioTabTest.idle();
        Intent deposit = shadowOf(portfolio.requireActivity()).getNextStartedActivity();
        assertNotNull(deposit);
        assertEquals(FiatPaymentActivity.class.getName(), deposit.getComponent().getClassName());
        assertEquals(1, deposit.getIntExtra("type", 0));

        // Its withdraw link: the same page in withdraw mode (2).
        portfolio.fragmentPortfolioBinding.headerInclude.volumeView.performClick();
        PortfolioTabTest.idle();
        Intent withdraw = shadowOf(portfolio.requireActivity()).getNextStartedActivity();
        assertNotNull(withdraw);
        assertEquals(FiatPaymentActivity.class.getName(), withdraw.getComponent().getClassName());
        assertEquals(2, withdraw.getIntExtra("type", 0));
    }
}
