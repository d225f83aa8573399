package ralrevik.application.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;
import static ralrevik.application.ui.activity.ActivityScreens.idle;
import static ralrevik.application.ui.activity.ActivityScreens.launch;
import static ralrevik.application.ui.activity.ActivityScreens.next;
import static ralrevik.application.ui.activity.PinKeypad.type;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.widget.TextView;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TestRule;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import app.fees.WhiteListStatusFragment;
import app.ui.dialog2.SimpleMessageDialog;
import ralrevik.application.Layouts;
import ralrevik.application.Waits;
import ralrevik.application.R;
import ralrevik.application.ui.compose.KycMainActivityTest;
import ralrevik.application.ui.main.MainActivity;
import ralrevik.application.ui.user.verifyotp.VerifyOTPActivity;
import server.LocalExchangeServer;

/**
 * A signed-in user's saved sending address, opened from its whitelist badge: Proceed asks for the
 * PIN, the server sends an SMS code for the request, and once the code is confirmed the server
 * holds the address as pending whitelisting, which the status screen then shows.
 */
@RunWith(RobolectricTestRunner.class)
public class WhiteListStatusActivityTest {
    private static final String CC = "+356", MOBILE = "9876543210", ADDRESS = "bc1qcoldwallet0000whitelist";

    @Rule
    public final TestRule session = ActivityScreens.session();

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void aSignedInUserWhitelistsASavedAddressWithThePinAndTheSmsCode() throws Exception {
        WhiteListStatusActivity screen = openStatus();
        String guid = screen.getIntent().getStringExtra("GUID");
        WhiteListStatusFragment status = (WhiteListStatusFragment) screen.currentFragment;
        assertEquals(screen.getString(R.string.white_list_status_fragment_text_3), status.binding.leftText.getText().toString());
        assertEquals(ADDRESS, status.binding.includedSection.addressText.getText().toString());

        Layouts.assertPlaced("whitelist_status", screen.getWindow().getDecorView());
        // Proceed asks for the PIN; the server answers with the SMS code it sent.
        status.binding.subtitleText.performClick();
        idle(3);
        Layouts.assertPlaced("whitelist_pin", screen.getWindow().getDecorView());
        type(screen, "1234");
        Dialog sent = null;
        for (int i = 0; Waits.more(i, 80) && !(sent instanceof SimpleMessageDialog); i++) {
            idle(1);
            sent = ShadowDialog.getLatestDialog();
        }
        assertEquals("We have sent a verification code to your mobile number to whitelist this address",
                ((TextView) sent.findViewById(R.id.messageText)).getText().toString());
        // Its button opens the SMS code screen.
        sent.findViewById(R.id.cancelLayout).performClick();
        Intent otpIntent = next();
        assertEquals(VerifyOTPActivity.class.getName(), otpIntent.getComponent().getClassName());
        VerifyOTPActivity otp = Robolectric.buildActivity(VerifyOTPActivity.class, otpIntent).setup().get();
        otp.binding.searchField.setText(LocalExchangeServer.lastOtp(CC, MOBILE));
        otp.findViewById(R.id.nextView).performClick();
        for (int i = 0; Waits.more(i, 80) && !otp.isFinishing(); i++) idle(1);
        shadowOf(screen).receiveResult(otpIntent, Activity.RESULT_OK, shadowOf(otp).getResultIntent());
        idle(3);

        // The server holds the address as pending, and the status screen shows it.
        assertEquals(1, LocalExchangeServer.address(CC, MOBILE, guid).get("AddressWhiteListStatus").getAsInt());
        status = (WhiteListStatusFragment) screen.getSupportFragmentManager().findFragmentById(R.id.navHostFragment);
        for (int i = 0; Waits.more(i, 80) && status.addressStatus != 1; i++) idle(1);
        assertEquals(screen.getString(R.string.white_list_status_fragment_text_4), status.binding.leftText.getText().toString());
    }

    /**
     * Signs the user in with a saved BTC sending address and opens the home through the country gate, then the address's
     * status screen, as the address row's whitelist badge (ContactItemBinding2) opens it with the row's contact
     * (SendAddressFragment.buildContactBundle).
     */
    static WhiteListStatusActivity openStatus() throws Exception {
        ActivityScreens.signIn(true);
        String guid = LocalExchangeServer.saveAddress(CC, MOBILE, "BTC", ADDRESS, "Cold wallet");
        Robolectric.buildActivity(CountrySelectionActivity.class).setup();
        launch(MainActivity.class);
        Intent badge = new Intent(RuntimeEnvironment.getApplication(), WhiteListStatusActivity.class)
                .putExtra("ContactNumber", ADDRESS).putExtra("ContactName", "Cold wallet").putExtra("ContactType", 1)
                .putExtra("GUID", guid).putExtra("addressWhiteListStatus", 0).putExtra("isBitcoinSendScreen", true);
        WhiteListStatusActivity screen = Robolectric.buildActivity(WhiteListStatusActivity.class, badge).setup().get();
        idle(3);
        return screen;
    }

}
