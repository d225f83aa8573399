package ralrevik.application.ui.main.ui.wallet;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Intent;
import android.webkit.WebView;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TestRule;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import app.R;
import app.kyc.web.WebAppInterface;
import futures.FuturesChartTest;
import profile.home.AccountScreens;
import ralrevik.application.Layouts;
import ralrevik.application.Waits;
import ralrevik.application.Ralrevik;
import ralrevik.application.ui.activity.AccountBlockActivity;
import ralrevik.application.ui.activity.ForgetPinHelperActivity;
import ralrevik.application.ui.compose.ComposeTestState;
import ralrevik.application.ui.compose.KycMainActivityTest;
import ralrevik.application.ui.compose.NewAccountActivity;
import ralrevik.application.ui.exchange.CoinDetailActivityTest;
import server.LocalExchangeServer;

/**
 * The exchange's receive page (the wallet's web screen) reaches the device through its {@code Ralrevik} bridge
 * (WebAppInterface); Robolectric runs no JavaScript, so the tests make the calls the page makes.
 */
@RunWith(RobolectricTestRunner.class)
public class WalletPageBridgeTest {
    @Rule
    public final TestRule session = ComposeTestState.session(true);

    @Test
    public void thePagesCopyAndPasteUseTheDevicesClipboard() throws Exception {
        WebAppInterface bridge = receivePageBridge();

        // Copy: the page hands the deposit address to the app, which puts it on the device's clipboard.
        bridge.toClipboard("bc1qdepositaddress");
        AccountScreens.idle(2);
        ClipboardManager clipboard = RuntimeEnvironment.getApplication().getSystemService(ClipboardManager.class);
        assertEquals("bc1qdepositaddress", clipboard.getPrimaryClip().getItemAt(0).getText().toString());

        // Paste: the page reads what another app copied.
        clipboard.setPrimaryClip(ClipData.newPlainText("address", "0xcopiedelsewhere"));
        assertEquals("0xcopiedelsewhere", bridge.fromClipboard());
    }

    @Test
    public void thePagesGuideOpensTheExchangesReceiveCoachMarks() throws Exception {
        LocalExchangeServer.walletCoachMarks(true);
        WebAppInterface bridge = receivePageBridge();

        // The page's guide button asks for the receive coach marks (any type but 2, the send ones'): the sheet pages
        // through those the server gave (coachmarks), not the send page's.
        bridge.showCoachMarks(1);
        assertNotNull(AccountScreens.await("Share your address"));
        Layouts.assertNodesPlaced("wallet_receive_coach_marks", ComposeTestState.windows().get(ComposeTestState.windows().size() - 1));
        assertNull(AccountScreens.node("Check the network"));
    }

    @Test
    public void thePagesForgotPinAndAccountBlockedOpenTheirScreens() throws Exception {
        WebAppInterface bridge = receivePageBridge();

        // The page's forgot PIN opens the PIN reset's helper, and its account blocked the block screen.
        bridge.onForgetPin();
        assertEquals(ForgetPinHelperActivity.class.getName(), nextStarted("the forgot-PIN screen").getComponent().getClassName());
        bridge.onAccountBlock();
        assertEquals(AccountBlockActivity.class.getName(), nextStarted("the block screen").getComponent().getClassName());
    }

    private static Intent nextStarted(String what) throws Exception {
        Intent[] next = new Intent[1];
        CoinDetailActivityTest.waitFor(() -> what, () -> AccountScreens.idle(1),
                () -> (next[0] = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()) != null);
        return next[0];
    }

    /** A signed-in Indian user's account screen, its Receive row: the wallet's receive page, and the bridge it gives the page. */
    static WebAppInterface receivePageBridge() throws Exception {
        // The country gate's choice, as the home keeps it (the coach marks are asked for the country's).
        Ralrevik.getInstance().appComponent.saveCountryCode("IN");
        AccountScreens.signIn();
        NewAccountActivity account = AccountScreens.openAccount();
        AccountScreens.click(account.getString(R.string.receive));
        WalletActivity page = Robolectric.buildActivity(WalletActivity.class, shadowOf(account).getNextStartedActivity()).setup().get();
        WebAppInterface bridge = null;
        for (int i = 0; Waits.more(i, 50) && bridge == null; i++) {
            AccountScreens.idle(1);
            WebView web = FuturesChartTest.webView(page.getWindow().getDecorView());
            bridge = web == null ? null : (WebAppInterface) shadowOf(web).getJavascriptInterface("Ralrevik");
        }
        assertNotNull(bridge);
        Layouts.assertPlaced("wallet_receive_page", page.getWindow().getDecorView());
        return bridge;
    }
}
