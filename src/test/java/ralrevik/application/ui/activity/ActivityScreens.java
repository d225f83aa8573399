package ralrevik.application.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;

import java.time.Duration;

import org.junit.rules.ExternalResource;
import org.junit.rules.TestRule;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowChoreographer;

import app.crypto.AppUtils;
import app.prefs.PreferenceStore;
import jalterel.JalteRelScreens;
import ralrevik.application.Waits;
import ralrevik.application.ui.compose.ComposeTestState;
import ralrevik.application.utils.HashUtils;
import server.LocalExchangeServer;

/**
 * The signed-in activity tests' shared steps: a fresh, online app before each test and its statics cleared after,
 * the session a login leaves, and launching the activities the app starts.
 */
public final class ActivityScreens {
    private ActivityScreens() {
    }

    /** {@link #start()} before each test and {@link #stop()} after, as the class's rule. */
    public static TestRule session() {
        return new ExternalResource() {
            @Override
            protected void before() throws ReflectiveOperationException {
                start();
            }

            @Override
            protected void after() {
                stop();
            }
        };
    }

    /** A fresh Compose state, frames paused, a device that is online. */
    public static void start() throws ReflectiveOperationException {
        ComposeTestState.reset();
        ShadowChoreographer.setPaused(true);
        ComposeTestState.online();
    }

    /** Clears the app's local server (and the REST client that kept its host), the server's PIN reading and Koin. */
    public static void stop() {
        LocalExchangeServer.pinDecoder = (value, secret) -> value;
        ComposeTestState.stop();
    }

    /** The server reads the PINs the app encrypts with the account's secret. */
    public static void decryptPins() {
        LocalExchangeServer.pinDecoder = (value, secret) -> {
            try {
                return AppUtils.decrypt(value, secret);
            } catch (Exception e) {
                return null;
            }
        };
    }

    /**
     * Signs the user +356 9876543210 (PIN 1234, KYC approved when asked) in on the local server, the server reading
     * the app's encrypted PINs, and keeps the session as a login leaves the app ({@link JalteRelScreens#signedIn});
     * returns the access token.
     */
    static String signIn(boolean kyc) {
        decryptPins();
        String token = LocalExchangeServer.signIn("+356", "9876543210", "1234");
        if (kyc) LocalExchangeServer.approveKyc("+356", "9876543210");
        JalteRelScreens.signedIn(token);
        return token;
    }

    /** Stores the user's legacy credentials and the device's id and hash, as a login leaves them. */
    public static void storeLogin(String countryCode, String mobile) {
        String[] credentials = LocalExchangeServer.credentials(countryCode, mobile);
        PreferenceStore.putString("prefSessionID", credentials[0]);
        PreferenceStore.putString("prefApiKey", credentials[1]);
        PreferenceStore.putString("prefapisecret", credentials[2]);
        PreferenceStore.putString("prefUUID", "device-1");
        PreferenceStore.putString("prefPhoneHaseNew", HashUtils.hash("device-1"));
    }

    /** Starts the country gate with the link as a notification's data; the gate hands it to the home it starts. */
    public static void openLink(String url) {
        Intent link = new Intent(RuntimeEnvironment.getApplication(), CountrySelectionActivity.class).putExtra("intentData", url);
        Robolectric.buildActivity(CountrySelectionActivity.class, link).setup();
    }

    /** Launches the activity the app starts next, with the app's intent. */
    public static <T extends Activity> T launch(Class<T> expected) throws InterruptedException {
        Intent started = next();
        assertEquals(expected.getName(), started == null ? null : started.getComponent().getClassName());
        return Robolectric.buildActivity(expected, started).setup().get();
    }

    public static Intent next() throws InterruptedException {
        Intent next = null;
        // The server answers on the client's threads; the main looper delivers the answers.
        for (int i = 0; Waits.more(i, 80) && next == null; i++) {
            idle(1);
            next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        }
        return next;
    }

    /**
     * Turns the phone: the activity is made again. Robolectric then asks the new window for focus before the session's
     * paused frames have laid it out, and fails on that last step only, which is let pass.
     */
    public static void turn(ActivityController<?> screen) {
        try {
            screen.recreate();
        } catch (NullPointerException windowNotLaidOut) {
        }
    }

    public static void idle(int times) throws InterruptedException {
        for (int i = 0; i < times; i++) {
            Thread.sleep(100);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
        }
    }
}
