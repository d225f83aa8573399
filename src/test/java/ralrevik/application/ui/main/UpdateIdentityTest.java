package ralrevik.application.ui.main;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import java.lang.reflect.Field;
import java.util.Map;
import java.util.Set;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import app.prefs.PreferenceStore;
import com.moengage.core.DataCenter;
import com.moengage.core.MoEngage;
import ralrevik.application.Waits;
import ralrevik.application.R;
import ralrevik.application.ui.activity.PinLockActivity;
import ralrevik.application.ui.activity.SplashActivity;
import ralrevik.application.ui.compose.KycMainActivityTest;
import ralrevik.application.ui.exchange.CoinDetailActivityTest;
import server.LocalExchangeServer;
import userattributes.UserAttributeHelper;

/**
 * The user's identity for the marketing SDK: once the app is updated, the home of a signed-in user identifies them to
 * it by the account's PublicGuid (AnalyticsHolder.syncUserAttributes), on the instance the app set up as it started.
 */
@RunWith(RobolectricTestRunner.class)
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
        for (int i = 0; Waits.more(i, 50) && id == null; i++) {
            CoinDetailActivityTest.idle();
            id = uniqueIds().get("MOENGAGE_APP_ID");
        }
        assertEquals("guid-1", id);
    }

    @Test
    public void theAppSetsUpTheMarketingSdkAsItStarts() {
        // AppStarter.start made AppInitializer: data centre 3, the app's notification icon and colour, no FCM
        // registration of its own, and no in-app messages over the splash and the PIN lock.
        MoEngage.Builder setUp = MoEngage.getDefaultBuilder();
        assertEquals("MOENGAGE_APP_ID", setUp.getAppId());
        assertEquals(DataCenter.DATA_CENTER_3, setUp.getDataCenter());
        assertEquals(R.drawable.ic_near, setUp.getInitConfig().getPush().getMeta().getSmallIcon());
        assertEquals(R.color.FF1019, setUp.getInitConfig().getPush().getMeta().getNotificationColor());
        assertFalse(setUp.getInitConfig().getPush().getFcm().isRegistrationEnabled());
        assertEquals(Set.of(SplashActivity.class, PinLockActivity.class), setUp.getInitConfig().getInApp().getOptedOutActivities());
    }

    /** The unique ids the marketing SDK's stand-in holds, by app id. */
    @SuppressWarnings("unchecked")
    private static Map<String, Object> uniqueIds() throws ReflectiveOperationException {
        Field ids = UserAttributeHelper.class.getDeclaredField("uniqueIds");
        ids.setAccessible(true);
        return (Map<String, Object>) ids.get(null);
    }
}
