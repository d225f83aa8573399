package ralrevik.application.ui.user.password;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;
import static ralrevik.application.ui.activity.ActivityScreens.idle;
import static ralrevik.application.ui.activity.ActivityScreens.launch;


import androidx.fragment.app.DialogFragment;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;

import app.prefs.PreferenceStore;
import app.ui.dialog2.EnrollDialog;
import ralrevik.application.Layouts;
import ralrevik.application.R;
import ralrevik.application.ui.activity.ActivityScreens;
import ralrevik.application.ui.activity.PinKeypad;
import ralrevik.application.ui.compose.ComposeTestState;
import ralrevik.application.ui.compose.KycMainActivityTest;
import ralrevik.application.ui.main.MainActivity;
import ralrevik.application.ui.user.verifymobile.VerifyMobileActivityTest;
import ralrevik.application.ui.user.verifyotp.VerifyOTPActivity;
import server.LocalExchangeServer;

/**
 * A known number logs in with its PIN (its own class: Firebase's signed-in user and the app's session stay in statics).
 */
@RunWith(RobolectricTestRunner.class)
public class PasswordActivityTest {
    @Before
    public void start() throws ReflectiveOperationException {
        ComposeTestState.reset();
    }

    @After
    public void stop() {
        ActivityScreens.stop();
    }

    /**
     * After the SMS code the PIN screen takes the account's PIN; once the server's data and the account's details load,
     * the app reads the KYC status, signs in to Firebase with the server's token (KYC not started), reads the account's
     * sign-up flag under Users/<number>/ and opens the home, signed in.
     */
    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void aKnownNumberLogsInWithItsPinAndGetsTheHome() throws InterruptedException {
        LocalExchangeServer.signIn("MLT", "99123456", "2468");
        VerifyOTPActivity otp = VerifyMobileActivityTest.codeScreen();
        otp.binding.searchField.setText(LocalExchangeServer.lastOtp("MLT", "99123456"));
        otp.findViewById(R.id.nextView).performClick();
        PasswordActivity pin = launch(PasswordActivity.class);
        Layouts.assertPlaced("pin_login", pin.getWindow().getDecorView());
        PinKeypad.type(pin, "2468");

        launch(MainActivity.class);
        assertEquals(LocalExchangeServer.credentials("MLT", "99123456")[0], PreferenceStore.getString("prefSessionID"));
    }

    /**
     * With an enrolled finger the PIN screen offers fingerprint unlock after the PIN; OK opens the fingerprint dialog,
     * whose Cancel goes on without the finger, to the home, signed in (the PIN screen stayed, loading nothing).
     */
    @Test
    public void cancellingTheFingerprintAfterThePinStillGetsTheHome() throws InterruptedException {
        VerifyMobileActivityTest.enrolledFinger();

        LocalExchangeServer.signIn("MLT", "99123456", "2468");
        VerifyOTPActivity otp = VerifyMobileActivityTest.codeScreen();
        otp.binding.searchField.setText(LocalExchangeServer.lastOtp("MLT", "99123456"));
        otp.findViewById(R.id.nextView).performClick();
        PasswordActivity pin = launch(PasswordActivity.class);
        PinKeypad.type(pin, "2468");

        VerifyMobileActivityTest.idleUntil(() -> ShadowDialog.getLatestDialog() instanceof EnrollDialog, 40);
        ShadowDialog.getLatestDialog().findViewById(R.id.enroll_dialog_view2).performClick();
        VerifyMobileActivityTest.idleUntil(() -> pin.getSupportFragmentManager().findFragmentByTag("encrypt") != null, 20);
        DialogFragment sensor = (DialogFragment) pin.getSupportFragmentManager().findFragmentByTag("encrypt");
        idle(1);
        sensor.getDialog().findViewById(R.id.cancelButton).performClick();

        launch(MainActivity.class);
        assertEquals(LocalExchangeServer.credentials("MLT", "99123456")[0], PreferenceStore.getString("prefSessionID"));
    }
}
