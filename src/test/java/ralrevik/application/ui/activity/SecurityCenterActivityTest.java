package ralrevik.application.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;
import static ralrevik.application.ui.activity.ActivityScreens.idle;
import static ralrevik.application.ui.activity.ActivityScreens.launch;
import static ralrevik.application.ui.activity.ActivityScreens.next;
import static ralrevik.application.ui.activity.PinKeypad.type;

import android.app.Activity;
import android.widget.TextView;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TestRule;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.RuntimeEnvironment;

import app.prefs.PreferenceStore;
import ralrevik.application.Layouts;
import ralrevik.application.Waits;
import ralrevik.application.R;
import ralrevik.application.ui.compose.KycMainActivityTest;
import ralrevik.application.ui.main.MainActivity;
import ralrevik.application.ui.user.enterpin.EnterPinActivity;
import ralrevik.application.ui.user.password.PasswordActivity;
import ralrevik.application.ui.user.verifyotp.VerifyOTPActivity;
import server.LocalExchangeServer;

/**
 * The security centre, as the app's security link opens it for a signed-in, verified user: Change
 * PIN asks for the current PIN, the server's SMS code, then the new PIN twice; the server keeps the
 * new PIN, which then unlocks the app while the old one is refused.
 */
@RunWith(RobolectricTestRunner.class)
public class SecurityCenterActivityTest {
    @Rule
    public final TestRule session = ActivityScreens.session();

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void aSignedInUserChangesThePinAndOnlyTheNewOneUnlocks() throws Exception {
        ActivityScreens.signIn(true);

        // The security link reaches the country gate as a notification's data; the home opens the security centre.
        ActivityScreens.openLink("https://v.exchange.example/aa/security");
        launch(MainActivity.class);
        SecurityCenterActivity security = launch(SecurityCenterActivity.class);

        Layouts.assertPlaced("security_centre", security.getWindow().getDecorView());
        // Change PIN: the current PIN, then the SMS code the server sends, then the new PIN twice.
        security.findViewById(R.id.firstRow).performClick();
        PasswordActivity current = launch(PasswordActivity.class);
        Layouts.assertPlaced("change_pin", current.getWindow().getDecorView());
        type(current, "1234");
        VerifyOTPActivity otp = launch(VerifyOTPActivity.class);
        // The screen asks the server for the code; its verification id comes back with it.
        for (int i = 0; Waits.more(i, 80) && PreferenceStore.getString("prefVerificationId") == null; i++) idle(1);
        otp.binding.searchField.setText(LocalExchangeServer.lastOtp("+356", "9876543210"));
        otp.findViewById(R.id.nextView).performClick();
        EnterPinActivity newPin = launch(EnterPinActivity.class);
        Layouts.assertPlaced("new_pin", newPin.getWindow().getDecorView());
        type(newPin, "5791");
        type(launch(EnterPinActivity.class), "5791");
        // The server keeps the new PIN and the app goes back to the home.
        assertEquals(MainActivity.class.getName(), next().getComponent().getClassName());

        // The unlock screen now refuses the old PIN and opens the home with the new one.
        Activity pinLock = Robolectric.buildActivity(PinLockActivity.class).setup().get();
        shadowOf(RuntimeEnvironment.getApplication()).clearNextStartedActivities();
        type(pinLock, "1234");
        TextView attempts = pinLock.findViewById(R.id.attemptsText);
        for (int i = 0; Waits.more(i, 80) && !"2 attempts remaining. ".contentEquals(attempts.getText()); i++) idle(1);
        assertEquals("2 attempts remaining. ", attempts.getText().toString());
        type(pinLock, "5791");
        assertEquals(MainActivity.class.getName(), next().getComponent().getClassName());
    }

}
