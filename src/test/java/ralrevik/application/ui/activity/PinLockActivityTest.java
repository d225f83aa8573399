package ralrevik.application.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import java.time.Duration;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.koin.core.context.GlobalContext;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import app.core.AppConfig;
import app.crypto.AppUtils;
import app.prefs.PreferenceStore;
import ralrevik.application.R;
import ralrevik.application.ui.user.verifyotp.VerifyOTPActivity;
import ralrevik.application.data.remote.apimanager.ApiManager;
import ralrevik.application.utils.HashUtils;
import ralrevik.application.utils.Utils;
import server.LocalExchangeServer;

/** The unlock screen of a signed-in user: the right PIN opens the home screen, wrong ones count down to the block screen. */
@RunWith(RobolectricTestRunner.class)
public class PinLockActivityTest {
    @After
    public void stop() {
        AppConfig.setLocal(null);
        LocalExchangeServer.pinDecoder = (value, secret) -> value;
        LocalExchangeServer.stop();
        // The app's API singleton keeps the address of this test's server.
        ApiManager.instance = null;
        GlobalContext.INSTANCE.stopKoin();
    }

    @Test
    public void theRightPinOpensTheHomeScreen() throws Exception {
        Activity pinLock = signedInPinLock();
        type(pinLock, "1234");
        assertEquals("ralrevik.application.ui.main.MainActivity", next().getComponent().getClassName());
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
        assertEquals(AccountBlockActivity.class.getName(), next().getComponent().getClassName());
    }

    @Test
    public void aBlockedUserConfirmsTheForgottenPinBySmsAndIsSentALink() throws Exception {
        Activity pinLock = signedInPinLock();
        for (String wrong : new String[]{"1111", "2222", "3333"}) {
            type(pinLock, wrong);
            idle(3);
        }
        // The block screen offers the reset once the server says the PIN waits for one.
        Activity blocked = launch(AccountBlockActivity.class);
        View reset = blocked.findViewById(R.id.container_resetpin);
        for (int i = 0; i < 40 && reset.getVisibility() != View.VISIBLE; i++) idle(1);
        reset.performClick();
        launch(InstantResetPinActivity.class).findViewById(R.id.value_text).performClick();
        // The server sends an SMS code for the reset; a right code has it send a link to set the new PIN,
        // and the device drops the session and waits on the block screen.
        VerifyOTPActivity otp = launch(VerifyOTPActivity.class);
        otp.binding.searchField.setText(LocalExchangeServer.lastOtp("+91", "9876543210"));
        otp.findViewById(R.id.nextView).performClick();
        launch(AccountBlockActivity.class);
        assertTrue(PreferenceStore.getBoolean("IsAccountBlock"));
        assertFalse(Utils.hasSessionCredentials());
    }

    /** Launches the activity the app starts next, with the app's intent. */
    private static <T extends Activity> T launch(Class<T> expected) throws InterruptedException {
        Intent started = next();
        assertEquals(expected.getName(), started.getComponent().getClassName());
        return Robolectric.buildActivity(expected, started).setup().get();
    }

    /** Signed in as a login leaves the app (its credentials and device hash stored), with the server decrypting PINs by the account's secret. */
    private static Activity signedInPinLock() {
        AppConfig.setLocal(new AppConfig.Local(LocalExchangeServer.start(), LocalExchangeServer.socketUrl()));
        LocalExchangeServer.pinDecoder = (value, secret) -> {
            try {
                return AppUtils.decrypt(value, secret);
            } catch (Exception e) {
                return null;
            }
        };
        LocalExchangeServer.signIn("+91", "9876543210", "1234");
        String[] credentials = LocalExchangeServer.credentials("+91", "9876543210");
        PreferenceStore.putString("prefSessionID", credentials[0]);
        PreferenceStore.putString("prefApiKey", credentials[1]);
        PreferenceStore.putString("prefapisecret", credentials[2]);
        PreferenceStore.putString("prefUUID", "device-1");
        PreferenceStore.putString("prefPhoneHaseNew", HashUtils.hash("device-1"));
        return Robolectric.buildActivity(PinLockActivity.class).setup().get();
    }

    /** Presses the keypad's digit keys, as the user does. */
    private static void type(Activity activity, String pin) {
        for (char digit : pin.toCharArray()) key(activity.getWindow().getDecorView(), String.valueOf(digit)).performClick();
    }

    private static Button key(View v, String digit) {
        if (v instanceof Button && digit.contentEquals(((Button) v).getText())) return (Button) v;
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                Button b = key(((ViewGroup) v).getChildAt(i), digit);
                if (b != null) return b;
            }
        }
        return null;
    }

    private static Intent next() throws InterruptedException {
        Intent next = null;
        // The server answers on the client's threads; the main looper delivers the answers.
        for (int i = 0; i < 80 && next == null; i++) {
            idle(1);
            next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        }
        return next;
    }

    private static String shown(TextView view, String expected) throws InterruptedException {
        for (int i = 0; i < 80 && !expected.contentEquals(view.getText()); i++) idle(1);
        return view.getText().toString();
    }

    private static void idle(int times) throws InterruptedException {
        for (int i = 0; i < times; i++) {
            Thread.sleep(100);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
        }
    }
}
