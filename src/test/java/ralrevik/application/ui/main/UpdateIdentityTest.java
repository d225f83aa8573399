package ralrevik.application.ui.main;

import static org.junit.Assert.assertEquals;

import java.lang.reflect.Field;
import java.util.Map;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import app.prefs.PreferenceStore;
import ralrevik.application.ui.compose.KycMainActivityTest;
import ralrevik.application.ui.exchange.CoinDetailActivityTest;
import server.LocalExchangeServer;
import userattributes.UserAttributeHelper;

/**
 * The user's identity for the marketing SDK: once the app is updated, the home of a signed-in user identifies them to
 * it by the account's PublicGuid (AnalyticsHolder.syncUserAttributes), on the instance the app set up as it started.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = KycMainActivityTest.LocalServerApp.class)
public class UpdateIdentityTest {
    @After
    public void stop() {
        CoinDetailActivityTest.reset();
    }

    @Test
    public void afterAnUpdateTheHomeIdentifiesTheUserByTheirPublicGuid() throws Exception {
        // Signed in (PublicGuid guid-1), on a device where an older version of the app last ran.
        CoinDetailActivityTest.signedIn(LocalExchangeServer.signIn("+91", "9876543210", "1234"));
        PreferenceStore.putString("prefUserNumber", "9876543210");
        PreferenceStore.setIntPreferences(0, "prefeAppVersionCode");
        MainActivityTest.openFromCountryGate();
        Object id = null;
        for (int i = 0; i < 50 && id == null; i++) {
            CoinDetailActivityTest.idle();
            id = uniqueIds().get("MOENGAGE_APP_ID");
        }
        assertEquals("guid-1", id);
    }

    /** The unique ids the marketing SDK's stand-in holds, by app id. */
    @SuppressWarnings("unchecked")
    private static Map<String, Object> uniqueIds() throws ReflectiveOperationException {
        Field ids = UserAttributeHelper.class.getDeclaredField("uniqueIds");
        ids.setAccessible(true);
        return (Map<String, Object>) ids.get(null);
    }
}
