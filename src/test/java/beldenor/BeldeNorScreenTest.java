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

import android.os.SystemClock;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;

import com.google.firebase.database.LocalDatabaseStore;

import java.net.HttpURLConnection;
import java.net.URL;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TestRule;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

import ralrevik.application.Layouts;
import ralrevik.application.R;
import ralrevik.application.Waits;
import ralrevik.application.ui.beldenor.BeldenorActivity;
import ralrevik.application.ui.compose.NewAccountActivity;
import ralrevik.application.ui.activity.ActivityScreens;
import ralrevik.application.ui.compose.KycMainActivityTest;
import server.LocalExchangeServer;

/**
 * Connect BeldeNor, the tax partner: the account screen's Tax node row opens the partner's screen with the account's
 * connection status from the server, and connecting (the consent sheet's confirmation) records the new status on the
 * server, which the screen then shows; Disconnect, confirmed, records the account as disconnected.
 */
@RunWith(RobolectricTestRunner.class)
public class BeldeNorScreenTest {
    @Rule
    public final TestRule session = ActivityScreens.session();

    /**
     * The tax partner's screen that the TaxNodes link opens (BeldenorActivity): its Connect opens the connect sheet
     * (BeldenorDetailsFragment, laid out by detail_screen), which lists the documents the partner asks for, each in
     * its own place, and its button.
     */
    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void theConnectSheetListsTheDocuments() throws Exception {
        LocalExchangeServer.origin("IN");
        session(LocalExchangeServer.signIn("+91", "9876543210", "1234"));
        BeldenorActivity screen = Robolectric.buildActivity(BeldenorActivity.class).setup().get();
        for (int i = 0; Waits.more(i, 30) && screen.getScreenTwoData() == null; i++) idle(1);
        if (SystemClock.elapsedRealtime() < 1000) SystemClock.sleep(1000);
        screen.getMBinding().tvConnect.performClick();
        idle(2);
        DialogFragment connect = (DialogFragment) screen.getSupportFragmentManager().findFragmentByTag("BeldenorBottomSheetDialog");
        View sheet = Layouts.sheet(connect.requireDialog());
        assertEquals("PAN card", ((TextView) sheet.findViewById(R.id.valueOne)).getText().toString());
        Layouts.assertPlaced("beldenor_connect_sheet", sheet);
    }

    /** Connect tapped before the partner's details have arrived opens no sheet (and does not crash); once they arrive, it does. */
    @Test
    public void connectBeforeTheDetailsArriveOpensTheSheetOnlyOnceTheyHave() throws Exception {
        LocalExchangeServer.origin("IN");
        session(LocalExchangeServer.signIn("+91", "9876543210", "1234"));
        // The details are not published yet when the screen opens; the stand-in Firebase delivers them when they are.
        LocalDatabaseStore texts = LocalDatabaseStore.forUrl("secondary");
        Object details = texts.get("textMessages/taxnodes");
        texts.set("textMessages/taxnodes", null);
        BeldenorActivity screen = Robolectric.buildActivity(BeldenorActivity.class).setup().get();
        idle(1);
        if (SystemClock.elapsedRealtime() < 1000) SystemClock.sleep(1000);
        screen.getMBinding().tvConnect.performClick();
        idle(2);
        assertNull(screen.getSupportFragmentManager().findFragmentByTag("BeldenorBottomSheetDialog"));
        texts.set("textMessages/taxnodes", details);
        for (int i = 0; Waits.more(i, 30) && screen.getScreenTwoData() == null; i++) idle(1);
        screen.getMBinding().tvConnect.performClick();
        idle(2);
        DialogFragment connect = (DialogFragment) screen.getSupportFragmentManager().findFragmentByTag("BeldenorBottomSheetDialog");
        assertEquals("PAN card", ((TextView) Layouts.sheet(connect.requireDialog()).findViewById(R.id.valueOne)).getText().toString());
    }

    /** A verified Indian user (India offers the tax partner), signed in. */
    private static String verifiedIndianUser() throws Exception {
        LocalExchangeServer.origin("IN");
        String token = LocalExchangeServer.signIn("+91", "9876543210", "1234");
        LocalExchangeServer.approveKyc("+91", "9876543210");
        session(token);
        return token;
    }

    @Test
    public void connectingAndDisconnectingRecordTheStatusOnTheServer() throws Exception {
        verifiedIndianUser();
        openAccount();

        // The account screen's Tax node row opens the partner's screen: not yet connected, as the server says.
        click("Tax node");
        assertNotNull(await("Disconnected"));
        assertEquals(2, LocalExchangeServer.taxPartnerStatus("+91", "9876543210"));
        // The server answered: the connection sheet says so, not "Connection failed" (it read the account's status).
        assertNotNull(await("Connected to the RPC node"));
        assertNull(node("Connection failed"));

        // Start using asks for the user's consent first; its confirmation connects.
        click("START USING");
        assertEquals(2, LocalExchangeServer.taxPartnerStatus("+91", "9876543210"));
        click("SHEET DIALOGS TEXT");
        for (int i = 0; Waits.more(i, 30) && LocalExchangeServer.taxPartnerStatus("+91", "9876543210") != 1; i++) idle(1);
        assertEquals(1, LocalExchangeServer.taxPartnerStatus("+91", "9876543210"));

        // The screen shows the status the server recorded: connected, with the connected message and actions.
        assertNotNull(await("Tax node connected"));
        assertNotNull(await("EXPLORE TAX NODE"));
        assertNotNull(node("DISCONNECT"));
        assertNull(node("Disconnected"));

        // Disconnect asks first (it only hid the connect sheet): the server holds the account as connected until the
        // confirmation's button is pressed, then records it as disconnected, which the screen shows, offering to start again.
        click("DISCONNECT");
        assertEquals(1, LocalExchangeServer.taxPartnerStatus("+91", "9876543210"));
        click("SHEET COMPONENTS TEXT 4");
        for (int i = 0; Waits.more(i, 30) && LocalExchangeServer.taxPartnerStatus("+91", "9876543210") != 2; i++) idle(1);
        assertEquals(2, LocalExchangeServer.taxPartnerStatus("+91", "9876543210"));
        assertNotNull(await("Disconnected"));
        assertNotNull(node("START USING"));
        assertNull(node("DISCONNECT"));
    }

    @Test
    public void aStatusChangedWhileTheScreenIsOpenShowsOnTheRowAndTheScreenOpenedAgain() throws Exception {
        String token = verifiedIndianUser();
        NewAccountActivity account = openAccount();
        assertNotNull(await("DISCONNECTED"));
        click("Tax node");
        assertNotNull(await("START USING"));

        // The account connects on another device while the screen is open.
        HttpURLConnection update = (HttpURLConnection) new URL(LocalExchangeServer.baseUrl() + "api/v1/Taxnode/update?status=1").openConnection();
        update.setRequestMethod("POST");
        update.setRequestProperty("Authorization", "Bearer " + token);
        assertEquals(200, update.getResponseCode());

        // Back: leaving asks the server (it read the cache), so the row no longer says Disconnected, and the screen
        // opened again from it shows the account connected.
        account.getOnBackPressedDispatcher().onBackPressed();
        assertNotNull(await("Partners"));
        for (int i = 0; Waits.more(i, 30) && node("DISCONNECTED") != null; i++) idle(1);
        assertNull(node("DISCONNECTED"));
        click("Tax node");
        assertNotNull(await("EXPLORE TAX NODE"));
        assertNotNull(node("DISCONNECT"));
        assertNull(node("Disconnected"));
    }
}
