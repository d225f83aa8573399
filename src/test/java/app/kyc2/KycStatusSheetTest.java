package app.kyc2;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;
import static profile.home.AccountScreens.await;
import static profile.home.AccountScreens.click;
import static profile.home.AccountScreens.openAccount;
import static profile.home.AccountScreens.session;

import android.content.Intent;

import java.util.Locale;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TestRule;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

import app.R;
import ralrevik.application.Layouts;
import ralrevik.application.ui.activity.ActivityScreens;
import ralrevik.application.ui.compose.ComposeTestState;
import ralrevik.application.ui.compose.KycMainActivityTest;
import ralrevik.application.ui.compose.NewAccountActivity;
import ralrevik.application.ui.webview.BankWebViewActivity;
import server.LocalExchangeServer;

/**
 * The KYC status sheet: a signed-in user whose KYC is in review taps the account card's under-review button; the
 * sheet shows the review title and the bank-status buttons, whose bank button opens the bank page.
 */
@RunWith(RobolectricTestRunner.class)
public class KycStatusSheetTest {
    @Rule
    public final TestRule rule = ActivityScreens.session();

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void inReviewUserSeesTheStatusSheetWhoseBankButtonOpensTheBankPage() throws Exception {
        LocalExchangeServer.origin("IN");
        String token = LocalExchangeServer.signIn("+91", "9876543210", "1234");
        LocalExchangeServer.fileKycDocuments("+91", "9876543210");
        session(token);
        NewAccountActivity account = openAccount();

        click(account.getString(R.string.kyc_status_under_review_message).toUpperCase(Locale.ROOT));
        assertNotNull(await("KYC under review"));
        assertNotNull(await("CLOSE"));
        Layouts.assertNodesPlaced("kyc_status_sheet", ComposeTestState.windows().get(ComposeTestState.windows().size() - 1));
        click("BANK");
        Intent next = shadowOf(account).getNextStartedActivity();
        assertNotNull(next);
        assertEquals(BankWebViewActivity.class.getName(), next.getComponent().getClassName());
    }
}
