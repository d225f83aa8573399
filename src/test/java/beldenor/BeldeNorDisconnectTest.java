package beldenor;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static profile.home.AccountScreens.await;
import static profile.home.AccountScreens.click;
import static profile.home.AccountScreens.idle;
import static profile.home.AccountScreens.node;
import static profile.home.AccountScreens.openAccount;
import static profile.home.AccountScreens.session;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TestRule;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import ralrevik.application.ui.activity.ActivityScreens;
import ralrevik.application.ui.compose.KycMainActivityTest;
import server.LocalExchangeServer;

/**
 * Disconnect BeldeNor, the tax partner: on the partner's screen of a connected account, Disconnect asks to confirm
 * (the agree sheet), and its button has the server record the account as disconnected, which the screen then shows.
 * (Disconnect only hid the connect sheet, so nothing happened.)
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = KycMainActivityTest.LocalServerApp.class)
public class BeldeNorDisconnectTest {
    @Rule
    public final TestRule session = ActivityScreens.session();

    @Test
    public void disconnectingRecordsTheNewStatusOnTheServer() throws Exception {
        // A verified Indian user, connected to the partner (as BeldeNorScreenTest connects).
        LocalExchangeServer.origin("IN");
        String token = LocalExchangeServer.signIn("+91", "9876543210", "1234");
        LocalExchangeServer.approveKyc("+91", "9876543210");
        session(token);
        openAccount();
        click("Tax node");
        click("START USING");
        click("SHEET DIALOGS TEXT");
        assertNotNull(await("Tax node connected"));
        assertEquals(1, LocalExchangeServer.taxPartnerStatus("+91", "9876543210"));

        // Disconnect asks first: the server still holds the account as connected until the sheet's button is pressed.
        click("DISCONNECT");
        assertEquals(1, LocalExchangeServer.taxPartnerStatus("+91", "9876543210"));
        click("SHEET COMPONENTS TEXT 4");
        for (int i = 0; i < 30 && LocalExchangeServer.taxPartnerStatus("+91", "9876543210") != 2; i++) idle(1);
        assertEquals(2, LocalExchangeServer.taxPartnerStatus("+91", "9876543210"));

        // The screen shows the status the server recorded: disconnected, offering to start again.
        assertNotNull(await("Disconnected"));
        assertNotNull(node("START USING"));
        assertNull(node("DISCONNECT"));
    }
}
