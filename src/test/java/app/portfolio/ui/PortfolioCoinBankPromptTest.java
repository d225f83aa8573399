package app.portfolio.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;


import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TestRule;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

import ralrevik.application.Layouts;
import ralrevik.application.ui.compose.KycMainActivityTest;
import ralrevik.application.ui.webview.BankWebViewActivity;

/**
 * A holding's detail sheet for a user whose KYC is verified but who has not added a bank account:
 * sending is off, and the sheet asks for the bank account instead (its own class: the home opens
 * once per JVM).
 */
@RunWith(RobolectricTestRunner.class)
public class PortfolioCoinBankPromptTest {
    @Rule
    public final TestRule session = PortfolioTabTest.session();

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void aUserWithoutABankAccountIsAskedForItInsteadOfSending() throws Exception {
        String token = PortfolioTabTest.verifiedUser("BTC", "0.5");
        CoinDetailSheet sheet = PortfolioCoinActionsTest.openBtcSheet(token);
        assertTrue(sheet.binding.detailHeader.llBankMsg.isShown());
        assertFalse(sheet.binding.detailHeader.llSendOption.isClickable());
        Layouts.assertPlaced("coin_detail_bank_prompt", Layouts.sheet(sheet.requireDialog()));
        // The message opens the bank details screen.
        sheet.binding.detailHeader.llBankMsg.performClick();
        Intent bank = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(BankWebViewActivity.class.getName(), bank.getComponent().getClassName());
        // The page's header back button closes it.
        BankWebViewActivity page = Robolectric.buildActivity(BankWebViewActivity.class, bank).setup().get();
        page.findViewById(ralrevik.application.R.id.bank_web_view_activity_view).performClick();
        assertTrue(page.isFinishing());
    }
}
