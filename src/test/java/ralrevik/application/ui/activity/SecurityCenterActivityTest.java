package ralrevik.application.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;
import static ralrevik.application.ui.activity.PinKeypad.type;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.widget.TextView;

import java.time.Duration;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.koin.core.context.GlobalContext;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowChoreographer;

import app.core.AppConfig;
import app.crypto.AppUtils;
import app.prefs.PreferenceStore;
import ralrevik.application.R;
import ralrevik.application.ui.compose.ComposeTestState;
import ralrevik.application.ui.compose.KycMainActivityTest;
import ralrevik.application.ui.main.MainActivity;
import ralrevik.application.ui.user.enterpin.EnterPinActivity;
import ralrevik.application.ui.user.password.PasswordActivity;
import ralrevik.application.ui.user.verifyotp.VerifyOTPActivity;
import ralrevik.application.utils.HashUtils;
import server.LocalExchangeServer;

/**
 * The security centre, as the app's security link opens it for a signed-in, verified user: Change
 * PIN asks for the current PIN, the server's SMS code, then the new PIN twice; the server keeps the
 * new PIN, which then unlocks the app while the old one is refused.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = KycMainActivityTest.LocalServerApp.class)
public class SecurityCenterActivityTest {
    @Before
    public void start() throws ReflectiveOperationException {
        ComposeTestState.reset();
        ShadowChoreographer.setPaused(true);
        ComposeTestState.online();
    }

    @After
    public void stop() {
        AppConfig.setLocal(null);
        LocalExchangeServer.pinDecoder = (value, secret) -> value;
        LocalExchangeServer.stop();
        GlobalContext.INSTANCE.stopKoin();
    }

    @Test
    public void aSignedInUserChangesThePinAndOnlyTheNewOneUnlocks() throws Exception {
        // The server reads the PINs the app encrypts with the account's secret.
        LocalExchangeServer.pinDecoder = (value, secret) -> {
            try {
                return AppUtils.decrypt(value, secret);
            } catch (Exception e) {
                return null;
            }
        };
        String token = LocalExchangeServer.signIn("+356", "9876543210", "1234");
        LocalExchangeServer.approveKyc("+356", "9876543210");
        String[] credentials = LocalExchangeServer.credentials("+356", "9876543210");
        PreferenceStore.putString("prefSessionID", credentials[0]);
        PreferenceStore.putString("prefApiKey", credentials[1]);
        PreferenceStore.putString("prefapisecret", credentials[2]);
        PreferenceStore.putString("prefUUID", "device-1");
        PreferenceStore.putString("prefPhoneHaseNew", HashUtils.hash("device-1"));
        PreferenceStore.putString("prefUserE164Number", "+3569876543210");
        PreferenceStore.putString("PublicGuid", "guid-1");
        PreferenceStore.putString("accessToken", token);

        // The security link reaches the country gate as a notification's data; the home opens the security centre.
        Intent link = new Intent(RuntimeEnvironment.getApplication(), CountrySelectionActivity.class)
                .putExtra("intentData", "https://v.exchange.example/aa/security");
        Robolectric.buildActivity(CountrySelectionActivity.class, link).setup();
        launch(MainActivity.class);
        SecurityCenterActivity security = launch(SecurityCenterActivity.class);

        // Change PIN: the current PIN, then the SMS code the server sends, then the new PIN twice.
        security.findViewById(R.id.firstRow).performClick();
        type(launch(PasswordActivity.class), "1234");
        VerifyOTPActivity otp = launch(VerifyOTPActivity.class);
        // The screen asks the server for the code; its verification id comes back with it.
        for (int i = 0; i < 80 && PreferenceStore.getString("prefVerificationId") == null; i++) idle(1);
        otp.binding.searchField.setText(LocalExchangeServer.lastOtp("+356", "9876543210"));
        otp.findViewById(R.id.nextView).performClick();
        type(launch(EnterPinActivity.class), "5791");
        type(launch(EnterPinActivity.class), "5791");
        // The server keeps the new PIN and the app goes back to the home.
        assertEquals(MainActivity.class.getName(), next().getComponent().getClassName());

        // The unlock screen now refuses the old PIN and opens the home with the new one.
        Activity pinLock = Robolectric.buildActivity(PinLockActivity.class).setup().get();
        shadowOf(RuntimeEnvironment.getApplication()).clearNextStartedActivities();
        type(pinLock, "1234");
        TextView attempts = pinLock.findViewById(R.id.attemptsText);
        for (int i = 0; i < 80 && !"2 attempts remaining. ".contentEquals(attempts.getText()); i++) idle(1);
        assertEquals("2 attempts remaining. ", attempts.getText().toString());
        type(pinLock, "5791");
        assertEquals(MainActivity.class.getName(), next().getComponent().getClassName());
    }

    /** Launches the activity the app starts next, with the app's intent. */
    private static <T extends Activity> T launch(Class<T> expected) throws InterruptedException {
        Intent started = next();
        assertEquals(expected.getName(), started == null ? null : started.getComponent().getClassName());
        return Robolectric.buildActivity(expected, started).setup().get();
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

    private static void idle(int times) throws InterruptedException {
        for (int i = 0; i < times; i++) {
            Thread.sleep(100);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
        }
    }
}
