package app.kyc.web;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;
import static profile.home.AccountScreens.await;
import static profile.home.AccountScreens.click;
import static profile.home.AccountScreens.signIn;

import android.app.Application;
import android.content.Intent;
import android.webkit.WebView;

import java.util.Locale;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TestRule;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import futures.FuturesChartTest;
import ralrevik.application.R;
import ralrevik.application.ui.activity.ActivityScreens;
import ralrevik.application.ui.compose.KycMainActivityTest;
import ralrevik.application.ui.kyc.kycGlobal.KycActivity;
import ralrevik.application.ui.main.ui.wallet.WalletActivity;
import server.LocalExchangeServer;

/**
 * The wallet's receive page for a signed-in user whose KYC is not done: the account-status panel covers the exchange's
 * page, whose bridge (`Ralrevik`) refuses the tab, and the panel's button opens KYC.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = KycMainActivityTest.LocalServerApp.class)
public class SendReceiveWebScreenTest {
    @Rule
    public final TestRule session = ActivityScreens.session();

    @Test
    public void anUnverifiedUsersReceivePageIsCoveredByTheKycStep() throws Exception {
        signIn();
        LocalExchangeServer.verifyEmail("+91", "9876543210", "user@example.com");
        Application app = RuntimeEnvironment.getApplication();

        // A coin's Receive (WalletActivity.Navigator.openSendReceive).
        WalletActivity page = Robolectric.buildActivity(WalletActivity.class,
                new Intent(app, WalletActivity.class).putExtra("deeplink", "ralrevik://wallet/sendReceive/2?pairId=BTC")).setup().get();
        // The panel over the page: the KYC step the account is at (not started).
        assertNotNull(await(app.getString(R.string.kyc_status_start_verification)));
        assertNotNull(await(app.getString(R.string.kyc_status_identity_required)));
        // The page asks the bridge before it offers the tab: refused.
        WebView web = FuturesChartTest.webView(page.getWindow().getDecorView());
        Object bridge = shadowOf(web).getJavascriptInterface("Ralrevik");
        assertFalse((Boolean) bridge.getClass().getMethod("isValidUser", int.class).invoke(bridge, 2));

        // The panel's button starts KYC (the global KYC of the country).
        click(app.getString(R.string.kyc_status_identity_verification_pending).toUpperCase(Locale.ROOT));
        Intent kyc = shadowOf(page).getNextStartedActivity();
        assertEquals(KycActivity.class.getName(), kyc.getComponent().getClassName());
    }
}
