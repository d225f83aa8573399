package ralrevik.application.ui.activity;

import static org.junit.Assert.assertEquals;

import android.content.Intent;

import org.junit.After;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TestRule;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import app.core.AppConfig;
import app.prefs.PreferenceStore;
import ralrevik.application.data.remote.apimanager.ApiManager;
import ralrevik.application.ui.compose.ComposeTestState;
import server.LocalExchangeServer;
import ralrevik.application.Layouts;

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
        CountrySelectionActivity gate = Robolectric.buildActivity(CountrySelectionActivity.class).setup().get();
        Layouts.assertPlaced("country_gate", gate.getWindow().getDecorView());
        // The server answers on Volley's threads; the main looper delivers the answers.
        Intent next = ActivityScreens.next();
        assertEquals("ralrevik.application.ui.main.MainActivity", next.getComponent().getClassName());
    }

    @Test
    public void aCountryThatRefusesRegistrationOpensTheHomeOfItsDefaultCountry() throws InterruptedException {
        // India refuses registration and names Singapore: the gate loads Singapore's features and configuration instead.
        AppConfig.setLocal(new AppConfig.Local(LocalExchangeServer.start(), LocalExchangeServer.socketUrl()));
        LocalExchangeServer.origin("IN");
        LocalExchangeServer.closeRegistration("IND", "SGP");
        Robolectric.buildActivity(CountrySelectionActivity.class).setup();
        Intent next = ActivityScreens.next();
        assertEquals("ralrevik.application.ui.main.MainActivity", next.getComponent().getClassName());
        assertEquals("SGP", PreferenceStore.getString("prefCountryThreeLaterCode"));
    }
}
