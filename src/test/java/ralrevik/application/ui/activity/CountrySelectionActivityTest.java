package ralrevik.application.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;

import java.time.Duration;

import org.junit.After;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TestRule;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import app.core.AppConfig;
import app.prefs.PreferenceStore;
import ralrevik.application.data.remote.apimanager.ApiManager;
import ralrevik.application.ui.compose.ComposeTestState;
import server.LocalExchangeServer;

/** The country gate: once the server has told the country and its features, the home screen opens. */
@RunWith(RobolectricTestRunner.class)
public class CountrySelectionActivityTest {
    @Rule
    public final TestRule session = ComposeTestState.session();

    /** The API singleton keeps the address of the server it was made for; the next test's server has another. */
    @After
    public void dropApi() {
        ApiManager.instance = null;
    }

    @Test
    public void countryAndFeaturesOpenTheHomeScreen() throws InterruptedException {
        AppConfig.setLocal(new AppConfig.Local(LocalExchangeServer.start(), LocalExchangeServer.socketUrl()));
        Robolectric.buildActivity(CountrySelectionActivity.class).setup();
        Intent next = null;
        // The server answers on Volley's threads; the main looper delivers the answers.
        for (int i = 0; i < 80 && next == null; i++) {
            Thread.sleep(100);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
            next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        }
        assertEquals("ralrevik.application.ui.main.MainActivity", next.getComponent().getClassName());
    }

    @Test
    public void aCountryThatRefusesRegistrationOpensTheHomeOfItsDefaultCountry() throws InterruptedException {
        // India refuses registration and names Singapore: the gate loads Singapore's features and configuration instead.
        AppConfig.setLocal(new AppConfig.Local(LocalExchangeServer.start(), LocalExchangeServer.socketUrl()));
        LocalExchangeServer.origin("IN");
        LocalExchangeServer.closeRegistration("IND", "SGP");
        Robolectric.buildActivity(CountrySelectionActivity.class).setup();
        Intent next = null;
        for (int i = 0; i < 80 && next == null; i++) {
            Thread.sleep(100);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
            next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        }
        assertEquals("ralrevik.application.ui.main.MainActivity", next.getComponent().getClassName());
        assertEquals("SGP", PreferenceStore.getString("prefCountryThreeLaterCode"));
    }
}
