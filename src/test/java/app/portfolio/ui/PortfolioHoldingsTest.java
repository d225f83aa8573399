package app.portfolio.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;


import com.google.android.material.bottomnavigation.BottomNavigationView;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.koin.core.context.GlobalContext;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import app.core.AppConfig;
import app.prefs.PreferenceStore;
import ralrevik.application.R;
import ralrevik.application.Ralrevik;
import ralrevik.application.ui.compose.ComposeTestState;
import ralrevik.application.ui.compose.KycMainActivityTest;
import ralrevik.application.ui.main.MainActivity;
import ralrevik.application.utils.HashUtils;
import server.LocalExchangeServer;

/** The home shell's Portfolio tab as a signed-in, verified user opens it: their balance and holdings. */
@RunWith(RobolectricTestRunner.class)
@Config(application = KycMainActivityTest.LocalServerApp.class)
public class PortfolioHoldingsTest {
    @Before
    public void start() throws ReflectiveOperationException {
        ComposeTestState.reset();
        PortfolioTabTest.freshInstall();
    }

    @After
    public void stop() {
        PortfolioTabTest.freshInstall();
        AppConfig.setLocal(null);
        LocalExchangeServer.stop();
        GlobalContext.INSTANCE.stopKoin();
    }

    @Test
    public void aVerifiedUserSeesTheirBalanceAndTheValueOfTheirCoins() throws InterruptedException {
        String token = LocalExchangeServer.signIn("+356", "9876543210", "1234");
        LocalExchangeServer.approveKyc("+356", "9876543210");
        LocalExchangeServer.credit("+356", "9876543210", "USDT", new BigDecimal("1000"));
        LocalExchangeServer.credit("+356", "9876543210", "BTC", new BigDecimal("0.5"));
        signedIn(token);
        MainActivity activity = PortfolioTabTest.home();
        // The account's verification state loads in the background after sign-in; the tab reads it.
        for (int i = 0; i < 80 && Ralrevik.getInstance().appComponent.getSessionManager().getData() == null; i++) PortfolioTabTest.idle();
        BottomNavigationView tabs = activity.findViewById(R.id.nav_view);
        tabs.setSelectedItemId(R.id.selectedItemId);
        PortfolioTabTest.idle();
        PortfolioTabTest.idle();
        PortfolioFragment shown = (PortfolioFragment) activity.getSupportFragmentManager().findFragmentById(R.id.homeNavigationBindingImplView4);
        List<String> texts = new ArrayList<>();
        PortfolioTabTest.visibleTexts(shown.requireView(), texts);
        assertTrue(texts.toString(), texts.contains("1,000.00"));
        // The overview values the 0.5 BTC at the server's rate; deposited, not bought, so it cost that much.
        String current = texts.get(texts.indexOf("Current value label") + 2);
        assertTrue(texts.toString(), current.matches("≈[1-9][0-9,]*\\.[0-9]{2}"));
        assertEquals(current.substring(1), texts.get(texts.indexOf("Amount invested") + 2));
    }

    /** Signed in as a login leaves the app (credentials, device hash, access token), on a device that is online. */
    static void signedIn(String token) {
        String[] credentials = LocalExchangeServer.credentials("+356", "9876543210");
        PreferenceStore.putString("prefSessionID", credentials[0]);
        PreferenceStore.putString("prefApiKey", credentials[1]);
        PreferenceStore.putString("prefapisecret", credentials[2]);
        PreferenceStore.putString("prefUUID", "device-1");
        PreferenceStore.putString("prefPhoneHaseNew", HashUtils.hash("device-1"));
        PreferenceStore.putString("prefUserE164Number", "+3569876543210");
        PreferenceStore.putString("PublicGuid", "guid-1");
        PreferenceStore.putString("accessToken", token);
        ComposeTestState.online();
    }
}
