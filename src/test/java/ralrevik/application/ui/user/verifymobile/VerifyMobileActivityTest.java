package ralrevik.application.ui.user.verifymobile;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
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
import org.robolectric.shadows.ShadowChoreographer;

import app.portfolio.ui.PortfolioFragment;
import app.prefs.PreferenceStore;
import app.ui.dialog2.EnrollDialog;
import profile.home.AccountScreens;
import ralrevik.application.Layouts;
import ralrevik.application.R;
import ralrevik.application.ui.activity.ActivityScreens;
import ralrevik.application.ui.activity.ConfirmVerifiedActivity;
import ralrevik.application.ui.activity.PinKeypad;
import ralrevik.application.ui.compose.ComposeTestState;
import ralrevik.application.ui.exchange.CancelOrderTest;
import ralrevik.application.ui.exchange.CoinDetailActivityTest;
import ralrevik.application.ui.compose.NewAccountActivity;
import ralrevik.application.ui.compose.NewAccountActivityTest;
import ralrevik.application.ui.kyc.kycGlobal.KycActivity;
import ralrevik.application.ui.main.MainActivity;
import ralrevik.application.ui.main.MainActivityTest;
import ralrevik.application.ui.user.enterpin.EnterPinActivity;
import ralrevik.application.ui.user.verifyotp.VerifyOTPActivity;
import ralrevik.application.utils.Utils;
import server.LocalExchangeServer;

/**
 * Signing up with a new mobile number from the guest home: the number, the SMS code the server sent, a new PIN twice,
 * then the home, signed in: the account, the Portfolio and KYC.
 */
@RunWith(RobolectricTestRunner.class)
public class VerifyMobileActivityTest {
    /** The home {@link #pinAndHome()} opened. */
    static MainActivity home;

    @Before
    public void start() throws ReflectiveOperationException {
        ComposeTestState.reset();
        // Frames follow the clock: the account screen's endless shimmer would keep an unpaused choreographer busy.
        ShadowChoreographer.setPaused(true);
    }

    @After
    public void stop() {
        ActivityScreens.stop();
        // The next test starts as a guest: without this one's session (kept in the app's statics) or snackbar.
        CoinDetailActivityTest.reset();
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void aNewNumberSignsUpByTapsAndReachesItsAccountPortfolioAndKyc() throws Exception {
        // The server sent the SMS code for the number (the three-letter country code is what the app sends).
        VerifyOTPActivity otp = codeScreen();
        otp.binding.searchField.setText(LocalExchangeServer.lastOtp("MLT", "99123456"));
        otp.findViewById(R.id.nextView).performClick();
        pinAndHome();
        assertEquals(LocalExchangeServer.credentials("MLT", "99123456")[0], PreferenceStore.getString("prefSessionID"));

        // The profile icon: the account signed in, with Logout; its card (no name yet) opens the user's number. The
        // sign-up stores no access token: the server refuses the account's first request with HTTP 401 (it answered
        // 200), and the app fetches the token (getauthtoken).
        home.homeBinding.toolbar.imgProfile.performClick();
        NewAccountActivity account = next(NewAccountActivity.class);
        assertNotNull(AccountScreens.await("Logout"));
        // The home's tabs hold empty texts too: the card is found on the account's own window.
        NewAccountActivityTest.click(account.getWindow().getDecorView(), "");
        assertNotNull(AccountScreens.await("+356 99123456"));
        account.getOnBackPressedDispatcher().onBackPressed();
        account.getOnBackPressedDispatcher().onBackPressed();

        // The Portfolio tab: the new user's empty portfolio with its KYC card, not the server-error card.
        home.findViewById(R.id.selectedItemId).performClick();
        idleUntil(() -> false, 4);
        PortfolioFragment portfolio = (PortfolioFragment) home.getSupportFragmentManager().findFragmentById(R.id.homeNavigationBindingImplView4);
        String continueKyc = home.getString(R.string.rejected_label_continue_kyc);
        idleUntil(() -> continueKyc.equals(portfolio.fragmentPortfolioBinding.cardInclude.balanceView.getText().toString()), 80);
        Layouts.assertPlaced("portfolio_new_user", home.getWindow().getDecorView());
        assertEquals(continueKyc, portfolio.fragmentPortfolioBinding.cardInclude.balanceView.getText().toString());

        // Its card opens global KYC, whose country picker lists the countries the number screen loaded (Verify's reset
        // of the user's data wiped them, and the picker had none to read).
        portfolio.fragmentPortfolioBinding.cardInclude.balanceView.performClick();
        KycActivity kyc = next(KycActivity.class);
        idleUntil(() -> kyc.findViewById(R.id.citizenship_text) != null, 40);
        kyc.findViewById(R.id.citizenship_text).performClick();
        SelectCountryCodeActivity picker = Robolectric.buildActivity(SelectCountryCodeActivity.class, shadowOf(kyc).getNextStartedActivityForResult().intent).setup().get();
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
        // A guest chooses to log in: the Portfolio tab's sign-in card.
        guestHome.findViewById(R.id.selectedItemId).performClick();
        idleUntil(() -> false, 4);
        Layouts.assertPlaced("portfolio_guest", guestHome.getWindow().getDecorView());
        ((PortfolioFragment) guestHome.getSupportFragmentManager().findFragmentById(R.id.homeNavigationBindingImplView4)).fragmentPortfolioBinding.cardInclude.nameView.performClick();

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

        home = next(MainActivity.class);
        assertTrue(Utils.hasSessionCredentials());
    }

    /** Waits for the activity the app starts next and launches it with the app's intent. */
    private static <T extends Activity> T next(Class<T> expected) throws InterruptedException {
        Intent[] started = new Intent[1];
        idleUntil(() -> (started[0] = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()) != null, 80);
        assertEquals(expected.getName(), started[0].getComponent().getClassName());
        return Robolectric.buildActivity(expected, started[0]).setup().get();
    }

    /** A locked phone with one enrolled finger, and the app's fingerprint permission. */
    public static void enrolledFinger() {
        Application app = RuntimeEnvironment.getApplication();
        shadowOf(app).grantPermissions(Manifest.permission.USE_FINGERPRINT);
        shadowOf(app.getSystemService(KeyguardManager.class)).setIsKeyguardSecure(true);
        ShadowFingerprintManager fingerprints = Shadow.extract(app.getSystemService(FingerprintManager.class));
        fingerprints.setIsHardwareDetected(true);
        fingerprints.setDefaultFingerprints(1);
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
        enrolledFinger();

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
        assertTrue(CancelOrderTest.shows(prompt, "Tap OK, then touch the fingerprint sensor to turn on fingerprint unlock"));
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
