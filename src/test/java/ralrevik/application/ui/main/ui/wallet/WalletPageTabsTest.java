package ralrevik.application.ui.main.ui.wallet;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TestRule;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import app.kyc.web.WebAppInterface;
import profile.home.AccountScreens;
import ralrevik.application.Waits;
import ralrevik.application.ui.compose.ComposeTestState;
import ralrevik.application.ui.compose.KycMainActivityTest;
import server.LocalExchangeServer;

/** The wallet's web page asks the app (its {@code Ralrevik} bridge, isValidUser) whether the user may open its tabs. */
@RunWith(RobolectricTestRunner.class)
public class WalletPageTabsTest {
    @Rule
    public final TestRule session = ComposeTestState.session(true);

    @Test
    public void aVerifiedIndividualsPageMayOpenTheSendTabs() throws Exception {
        LocalExchangeServer.signIn("+91", "9876543210", "1234");
        LocalExchangeServer.approveKyc("+91", "9876543210");
        WebAppInterface bridge = WalletPageBridgeTest.receivePageBridge();

        // The page asks before opening its tabs 2 and 3: both need a verified KYC in a supported region (India) on an
        // unrestricted account, and 3 an individual account too; no other tab is granted.
        boolean send = false;
        for (int i = 0; Waits.more(i, 30) && !(send = bridge.isValidUser(2)); i++) AccountScreens.idle(1);
        assertTrue(send);
        assertTrue(bridge.isValidUser(3));
        assertFalse(bridge.isValidUser(1));
    }
}
