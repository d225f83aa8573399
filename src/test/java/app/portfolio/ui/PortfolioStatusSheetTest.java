package app.portfolio.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import androidx.fragment.app.Fragment;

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
import ralrevik.application.ui.compose.KycMainActivityTest;
import ralrevik.application.ui.webview.BankWebViewActivity;

/** The Portfolio tab's fiat card, for a user whose bank is not verified: Deposit shows the account's status sheet, whose button opens the bank page. */
@RunWith(RobolectricTestRunner.class)
public class PortfolioStatusSheetTest {
    @Rule
    public final TestRule session = PortfolioTabTest.session();

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void aUserWithoutABankAccountIsShownTheirStatusOnDeposit() throws InterruptedException {
        String token = PortfolioTabTest.verifiedUser();
        PortfolioFragment portfolio = PortfolioTabTest.portfolioTab(token);
        // No coins held: the balance card over the state card.
        Layouts.assertPlaced("portfolio_no_coins", portfolio.requireActivity().getWindow().getDecorView());
        // The fiat balance card's deposit link.
        portfolio.fragmentPortfolioBinding.headerInclude.titleView.performClick();
        PortfolioTabTest.idle();
        Fragment shown = portfolio.getChildFragmentManager().findFragmentByTag("PortfolioBottomSheetDialog");
        assertTrue(String.valueOf(shown), shown instanceof PortfolioStatusSheet);
        assertEquals(KycState.KycVerifiedBankNotStarted, ((PortfolioStatusSheet) shown).mScreenType);
        List<String> texts = new ArrayList<>();
        PortfolioTabTest.visibleTexts(shown.requireView(), texts);
        assertTrue(texts.toString(), texts.contains(shown.getString(2131953097)));
        // Its button opens the bank details page.
        ((PortfolioStatusSheet) shown).mBinding.btnSignUp.performClick();
        assertEquals(BankWebViewActivity.class.getName(), shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity().getComponent().getClassName());
    }
}
