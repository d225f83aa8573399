package ralrevik.application.ui.user.verifymobile;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.app.KeyguardManager;
import android.content.Intent;
import android.hardware.fingerprint.FingerprintManager;
import android.os.Looper;
import android.view.View;

import androidx.fragment.app.DialogFragment;

import java.time.Duration;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowFingerprintManager;

import app.portfolio.ui.AppNavigator;
import app.prefs.PreferenceStore;
import app.ui.dialog2.EnrollDialog;
import ralrevik.application.Layouts;
import ralrevik.application.R;
import ralrevik.application.data.remote.apimanager.ResidencyFilterType;
import ralrevik.application.ui.activity.ActivityScreens;
import ralrevik.application.ui.activity.ConfirmVerifiedActivity;
import ralrevik.application.ui.activity.PinKeypad;
import ralrevik.application.ui.compose.ComposeTestState;
import ralrevik.application.ui.compose.KycMainActivityTest;
import ralrevik.application.ui.exchange.CancelOrderTest;
import ralrevik.application.ui.exchange.CoinDetailActivityTest;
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
        // The next test starts as a guest: without this one's session (kept in the app's statics) or snackbar.
        CoinDetailActivityTest.reset();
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

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void aNewUserWithAnEnrolledFingerIsOfferedItAfterThePinAndGoesOnToTheHome() throws InterruptedException {
        // A locked phone with one enrolled finger, and the app's fingerprint permission.
        Application app = RuntimeEnvironment.getApplication();
        shadowOf(app).grantPermissions(Manifest.permission.USE_FINGERPRINT);
        shadowOf(app.getSystemService(KeyguardManager.class)).setIsKeyguardSecure(true);
        ShadowFingerprintManager fingerprints = Shadow.extract(app.getSystemService(FingerprintManager.class));
        fingerprints.setIsHardwareDetected(true);
        fingerprints.setDefaultFingerprints(1);

        VerifyOTPActivity otp = codeScreen();
        otp.binding.searchField.setText(LocalExchangeServer.lastOtp("MLT", "99123456"));
        otp.findViewById(R.id.nextView).performClick();
        next(ConfirmVerifiedActivity.class).findViewById(R.id.appCompatImageView).performClick();
        PinKeypad.type(next(EnterPinActivity.class), "1357");
        EnterPinActivity pin = next(EnterPinActivity.class);
        PinKeypad.type(pin, "1357");

        // The PIN set, the prompt shows its words over Cancel and OK (a blank window: it threw before its words and buttons).
        idleUntil(() -> ShadowDialog.getLatestDialog() instanceof EnrollDialog, 40);
        View prompt = ShadowDialog.getLatestDialog().getWindow().getDecorView();
        Layouts.assertPlaced("fingerprint_enrol", prompt);
        assertTrue(CancelOrderTest.shows(prompt, "Enrol your fingerprint in the device settings to use it"));
        assertTrue(CancelOrderTest.shows(prompt, "Unlock the app with your fingerprint instead of the PIN."));
        // OK opens the fingerprint dialog; its Cancel goes on without the finger, to the home.
        prompt.findViewById(R.id.enroll_dialog_view2).performClick();
        idleUntil(() -> pin.getSupportFragmentManager().findFragmentByTag("encrypt") != null, 20);
        DialogFragment sensor = (DialogFragment) pin.getSupportFragmentManager().findFragmentByTag("encrypt");
        idleUntil(() -> false, 1);
        Layouts.assertPlaced("fingerprint_dialog", sensor.getDialog().getWindow().getDecorView());
        sensor.getDialog().findViewById(R.id.cancelButton).performClick();
        next(MainActivity.class);
        assertTrue(Utils.hasSessionCredentials());
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void aWrongSmsCodeShowsTheServersMessage() throws InterruptedException {
        // The server refuses a wrong code (56, "Invalid verification code"): the field is cleared and the message shows.
        VerifyOTPActivity otp = codeScreen();
        String code = LocalExchangeServer.lastOtp("MLT", "99123456");
        otp.binding.searchField.setText(code.equals("111111") ? "222222" : "111111");
        otp.findViewById(R.id.nextView).performClick();
        idleUntil(() -> CancelOrderTest.shows(otp.getWindow().getDecorView(), "Invalid verification code"), 40);
        Layouts.assertPlaced("sms_code_refused", otp.getWindow().getDecorView());
        assertTrue(CancelOrderTest.shows(otp.getWindow().getDecorView(), "Invalid verification code"));
        assertEquals("", otp.binding.searchField.getText().toString());
    }
}
