package ralrevik.application.ui.user.verifymobile;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;

import java.time.Duration;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

import app.portfolio.ui.AppNavigator;
import app.prefs.PreferenceStore;
import ralrevik.application.Layouts;
import ralrevik.application.R;
import ralrevik.application.data.remote.apimanager.ResidencyFilterType;
import ralrevik.application.ui.activity.ActivityScreens;
import ralrevik.application.ui.activity.ConfirmVerifiedActivity;
import ralrevik.application.ui.activity.PinKeypad;
import ralrevik.application.ui.compose.ComposeTestState;
import ralrevik.application.ui.compose.KycMainActivityTest;
import ralrevik.application.ui.main.MainActivity;
import ralrevik.application.ui.main.MainActivityTest;
import ralrevik.application.ui.user.enterpin.EnterPinActivity;
import ralrevik.application.ui.user.verifyotp.VerifyOTPActivity;
import ralrevik.application.utils.Utils;
import server.LocalExchangeServer;

/** Signing in with a new mobile number: the number, the SMS code the server sent, a new PIN twice, then the home, signed in. */
@RunWith(RobolectricTestRunner.class)
public class VerifyMobileActivityTest {
    @Before
    public void start() throws ReflectiveOperationException {
        ComposeTestState.reset();
    }

    @After
    public void stop() {
        ActivityScreens.stop();
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void aNewNumberIsVerifiedByItsSmsCodeAndGetsAPinAndASession() throws InterruptedException {
        // The server sent the SMS code for the number (the three-letter country code is what the app sends).
        VerifyOTPActivity otp = codeScreen();
        otp.binding.searchField.setText(LocalExchangeServer.lastOtp("MLT", "99123456"));
        otp.findViewById(R.id.nextView).performClick();
        pinAndHome();
        assertEquals(LocalExchangeServer.credentials("MLT", "99123456")[0], PreferenceStore.getString("prefSessionID"));

        // Global KYC's country picker lists the countries the number screen loaded (Verify's reset of the user's data
        // wiped them, and the picker had none to read).
        SelectCountryCodeActivity picker = Robolectric.buildActivity(SelectCountryCodeActivity.class, new Intent(RuntimeEnvironment.getApplication(),
                SelectCountryCodeActivity.class).putExtra("from", ResidencyFilterType.Nationality.getValue())).setup().get();
        idleUntil(() -> picker.getBinding().list.getChildCount() > 0, 40);
        assertTrue(picker.getBinding().list.getChildCount() > 0);
        // Its clear icon leaves it (the icon's id was not the one its click listener checks).
        assertTrue(picker.getBinding().clearButton.getWidth() > 0);
        picker.getBinding().clearButton.performClick();
        assertTrue(picker.isFinishing());
    }

    /** A guest logs in with a new number: the SMS code screen. */
    public static VerifyOTPActivity codeScreen() throws InterruptedException {
        // The app sends the PIN encrypted with the temporary secret; the server reads it back.
        ActivityScreens.decryptPins();
        ComposeTestState.online();
        MainActivity guestHome = MainActivityTest.openFromCountryGate();
        idleUntil(() -> false, 10);
        while (shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity() != null) { }
        // A guest chooses to log in.
        AppNavigator.INSTANCE.openVerifyMobile(guestHome);

        VerifyMobileActivity login = next(VerifyMobileActivity.class);
        idleUntil(() -> login.getBinding().countryCodeView.getText().toString().equals("+356"), 40);
        // The server's answers leave the number screen up (each pressed back on it, which closed it).
        assertFalse(login.isFinishing());
        Layouts.assertPlaced("sign_in", login.getWindow().getDecorView());
        login.getBinding().phoneInput.setText("99123456");
        login.getBinding().termsCheckBox.performClick();
        login.getBinding().verifyButton.performClick();

        VerifyOTPActivity otp = next(VerifyOTPActivity.class);
        Layouts.assertPlaced("sms_code", otp.getWindow().getDecorView());
        return otp;
    }

    /** The confirm screen's number row (listContainer) leads to the PIN set-up, entered twice, then the home, signed in. */
    public static void pinAndHome() throws InterruptedException {
        ConfirmVerifiedActivity confirm = next(ConfirmVerifiedActivity.class);
        Layouts.assertPlaced("confirm_number", confirm.getWindow().getDecorView());
        confirm.findViewById(R.id.appCompatImageView).performClick();
        EnterPinActivity pin = next(EnterPinActivity.class);
        Layouts.assertPlaced("pin_setup", pin.getWindow().getDecorView());
        PinKeypad.type(pin, "1357");
        PinKeypad.type(next(EnterPinActivity.class), "1357");

        next(MainActivity.class);
        assertTrue(Utils.hasSessionCredentials());
    }

    /** Waits for the activity the app starts next and launches it with the app's intent. */
    private static <T extends Activity> T next(Class<T> expected) throws InterruptedException {
        Intent[] started = new Intent[1];
        idleUntil(() -> (started[0] = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()) != null, 80);
        assertEquals(expected.getName(), started[0].getComponent().getClassName());
        return Robolectric.buildActivity(expected, started[0]).setup().get();
    }

    public static void idleUntil(java.util.function.BooleanSupplier done, int rounds) throws InterruptedException {
        for (int i = 0; i < rounds && !done.getAsBoolean(); i++) {
            Thread.sleep(100);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
        }
    }
}
