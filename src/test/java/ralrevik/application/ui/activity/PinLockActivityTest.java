package ralrevik.application.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;
import static ralrevik.application.ui.activity.ActivityScreens.idle;
import static ralrevik.application.ui.activity.ActivityScreens.launch;
import static ralrevik.application.ui.activity.ActivityScreens.next;
import static ralrevik.application.ui.activity.PinKeypad.type;

import android.app.Activity;
import android.view.View;
import android.widget.TextView;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

import app.core.AppConfig;
import app.prefs.PreferenceStore;
import ralrevik.application.Layouts;
import ralrevik.application.Waits;
import ralrevik.application.R;
import ralrevik.application.ui.exchange.CoinDetailActivityTest;
import ralrevik.application.ui.user.verifyotp.VerifyOTPActivity;
import ralrevik.application.data.remote.apimanager.ApiManager;
import ralrevik.application.utils.Utils;
import server.LocalExchangeServer;

/** The unlock screen of a signed-in user: the right PIN opens the home screen, wrong ones count down to the block screen. */
@RunWith(RobolectricTestRunner.class)
public class PinLockActivityTest {
    @After
    public void stop() {
        ActivityScreens.stop();
        // The app's API singleton keeps the address of this test's server.
        ApiManager.instance = null;
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void theRightPinOpensTheHomeScreen() throws Exception {
        Activity pinLock = signedInPinLock();
        Layouts.assertPlaced("pin_lock", pinLock.getWindow().getDecorView());
        // After a wrong PIN the right one opens the home, and the next lock has its three attempts again (it read "2").
        type(pinLock, "1111");
        shown(pinLock.findViewById(R.id.attemptsText), "2 attempts remaining. ");
        type(pinLock, "1234");
        assertEquals("ralrevik.application.ui.main.MainActivity", next().getComponent().getClassName());
        Activity nextLock = Robolectric.buildActivity(PinLockActivity.class).setup().get();
        assertEquals("3 Attempts remaining.", ((TextView) nextLock.findViewById(R.id.attemptsText)).getText().toString());
    }

    @Test
    public void wrongPinsShowTheAttemptsLeftAndTheThirdBlocks() throws Exception {
        Activity pinLock = signedInPinLock();
        TextView attempts = pinLock.findViewById(R.id.attemptsText);
        type(pinLock, "1111");
        assertEquals("2 attempts remaining. ", shown(attempts, "2 attempts remaining. "));
        type(pinLock, "2222");
        assertEquals("1 attempts remaining. ", shown(attempts, "1 attempts remaining. "));
        assertNull(shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity());
        type(pinLock, "3333");
        // The block screen asks the server for the status of the user's number, which offers the PIN reset (the
        // stand-in answered from the session, which the screen does not send: "No account for this number").
        Activity blocked = launch(AccountBlockActivity.class);
        View reset = blocked.findViewById(R.id.container_resetpin);
        CoinDetailActivityTest.waitFor(() -> "the reset offered", () -> reset.getVisibility() == View.VISIBLE);
        Layouts.assertPlaced("account_blocked", blocked.getWindow().getDecorView());
        assertEquals("Three wrong PIN attempts: reset your PIN to continue", ((TextView) blocked.findViewById(R.id.error)).getText().toString());
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void aBlockedUserConfirmsTheForgottenPinBySmsAndIsSentALink() throws Exception {
        Activity pinLock = signedInPinLock();
        for (String wrong : new String[]{"1111", "2222", "3333"}) {
            type(pinLock, wrong);
            idle(3);
        }
        // The block screen offers the reset once the server says the PIN waits for one.
        Activity blocked = launch(AccountBlockActivity.class);
        View reset = blocked.findViewById(R.id.container_resetpin);
        for (int i = 0; Waits.more(i, 40) && reset.getVisibility() != View.VISIBLE; i++) idle(1);
        reset.performClick();
        // The reset's subtitle, then Verify and Cancel, each in its own place under the toolbar.
        Activity resetPin = launch(InstantResetPinActivity.class);
        idle(1);
        Layouts.assertPlaced("reset_pin", resetPin.getWindow().getDecorView());
        resetPin.findViewById(R.id.value_text).performClick();
        // The server sends an SMS code for the reset. A wrong one is refused (InvalidVerificationId): the code is
        // cleared for another try, and the app stays on the screen (it went back to the splash).
        VerifyOTPActivity otp = launch(VerifyOTPActivity.class);
        String code = LocalExchangeServer.lastOtp("+91", "9876543210");
        otp.binding.searchField.setText(code.equals("111111") ? "222222" : "111111");
        otp.findViewById(R.id.nextView).performClick();
        CoinDetailActivityTest.waitFor(() -> "the wrong code refused", () -> otp.binding.searchField.getText().length() == 0);
        assertNull(shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity());
        // The right code then has the server send a link to set the new PIN, and the device drops the session and
        // waits on the block screen, which asks the status of the user's number (kept through the reset; it sent
        // "-1") and shows the link-sent panel, not the reset again.
        otp.binding.searchField.setText(code);
        otp.findViewById(R.id.nextView).performClick();
        Activity waiting = launch(AccountBlockActivity.class);
        assertTrue(PreferenceStore.getBoolean("IsAccountBlock"));
        assertFalse(Utils.hasSessionCredentials());
        View linkSent = waiting.findViewById(R.id.ll_safelink);
        CoinDetailActivityTest.waitFor(() -> "the link-sent panel", () -> linkSent.getVisibility() == View.VISIBLE);
        assertEquals("We have sent you a link to set a new PIN", ((TextView) waiting.findViewById(R.id.error)).getText().toString());
        assertEquals(View.GONE, waiting.findViewById(R.id.container_resetpin).getVisibility());
    }

    /** Signed in as a login leaves the app (its credentials and device hash stored), with the server decrypting PINs by the account's secret. */
    private static Activity signedInPinLock() {
        AppConfig.setLocal(new AppConfig.Local(LocalExchangeServer.start(), LocalExchangeServer.socketUrl()));
        ActivityScreens.decryptPins();
        LocalExchangeServer.signIn("+91", "9876543210", "1234");
        ActivityScreens.storeLogin("+91", "9876543210");
        PreferenceStore.putString("prefUserE164Number", "+919876543210");
        return Robolectric.buildActivity(PinLockActivity.class).setup().get();
    }

    private static String shown(TextView view, String expected) throws InterruptedException {
        for (int i = 0; Waits.more(i, 80) && !expected.contentEquals(view.getText()); i++) idle(1);
        return view.getText().toString();
    }
}
