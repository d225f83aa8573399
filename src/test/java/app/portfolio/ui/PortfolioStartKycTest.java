package app.portfolio.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import java.math.BigDecimal;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TestRule;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

import app.databinding.PortfolioBinding2;
import ralrevik.application.Layouts;
import ralrevik.application.ui.compose.KycMainActivityTest;
import ralrevik.application.ui.kyc.kycGlobal.KycActivity;
import server.LocalExchangeServer;

/** The Portfolio tab of a signed-in user who has not started KYC: the card's button opens KYC (its own class: the home opens once per JVM). */
@RunWith(RobolectricTestRunner.class)
public class PortfolioStartKycTest {
    @Rule
    public final TestRule session = PortfolioTabTest.session();

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void theCardsStartKycOpensKyc() throws InterruptedException {
        String token = LocalExchangeServer.signIn("+356", "9876543210", "1234");
        LocalExchangeServer.credit("+356", "9876543210", "USDT", new BigDecimal("1000"));
        PortfolioFragment portfolio = PortfolioTabTest.portfolioTab(token);
        PortfolioBinding2 card = portfolio.fragmentPortfolioBinding.cardInclude;
        assertTrue(card.balanceView.isShown());
        assertEquals("Start KYC", card.balanceView.getText().toString());
        Layouts.assertPlaced("portfolio_start_kyc", portfolio.requireActivity().getWindow().getDecorView());
        card.balanceView.performClick();
        PortfolioTabTest.idle();
        assertEquals(KycActivity.class.getName(), shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity().getComponent().getClassName());
    }
}
