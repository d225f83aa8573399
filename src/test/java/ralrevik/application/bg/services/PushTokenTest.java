package ralrevik.application.bg.services;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.os.Bundle;

import com.clevertap.android.sdk.CleverTapAPI;
import com.google.firebase.messaging.RemoteMessage;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;

import app.prefs.PreferenceStore;
import cyravio.PacksTabAnalyticsTest;
import fcmpush.PushHandler;
import ralrevik.application.Waits;
import ralrevik.application.ui.activity.ActivityScreens;
import ralrevik.application.ui.compose.KycMainActivityTest;
import ralrevik.application.ui.exchange.CoinDetailActivityTest;
import server.LocalExchangeServer;

/**
 * The push service's token and its routing: a signed-in user's new token goes to the marketing SDK and to the server
 * (registerfcmid), which the app records once the server takes it; a marketing push goes to the marketing SDK, which
 * shows it on its own channel; a CleverTap push goes to CleverTap's handler and is not shown as the app's own.
 */
@RunWith(RobolectricTestRunner.class)
public class PushTokenTest {
    @After
    public void stop() {
        CoinDetailActivityTest.reset();
    }

    @Test
    public void aSignedInUsersNewTokenGoesToTheMarketingSdkAndTheServer() throws Exception {
        LocalExchangeServer.signIn("+91", "9876543210", "1234");
        ActivityScreens.storeLogin("+91", "9876543210");
        FcmService service = Robolectric.buildService(FcmService.class).create().get();
        service.onNewToken("token-1");
        assertEquals("token-1", PushHandler.getInstance().getPushToken());
        for (int i = 0; Waits.more(i, 50) && !"token-1".equals(PreferenceStore.getString("fcmtoken")); i++) CoinDetailActivityTest.idle();
        assertEquals("token-1", PreferenceStore.getString("fcmtoken"));
    }

    @Test
    public void aMarketingPushIsShownByTheMarketingSdk() {
        FcmService service = Robolectric.buildService(FcmService.class).create().get();
        Bundle push = new Bundle();
        push.putString("push_from", "moengage");
        push.putString("gcm_campaign_id", "offer-1");
        push.putString("gcm_title", "Offer");
        push.putString("gcm_alert", "Trade now");
        service.onMessageReceived(new RemoteMessage(push));
        // The marketing SDK shows it on its own channel (not the app's "noti"), its tap opening the app.
        NotificationManager manager = (NotificationManager) service.getSystemService(Context.NOTIFICATION_SERVICE);
        assertEquals(1, shadowOf(manager).getAllNotifications().size());
        Notification n = shadowOf(manager).getAllNotifications().get(0);
        assertEquals("Offer", n.extras.getString(Notification.EXTRA_TITLE));
        assertEquals("Trade now", n.extras.getString(Notification.EXTRA_TEXT));
        assertEquals("moe_default_channel", n.getChannelId());
        assertEquals(service.getPackageName(), shadowOf(n.contentIntent).getSavedIntent().getComponent().getPackageName());
    }

    @Test
    public void eachMarketingNotificationsTapCarriesItsOwnPush() {
        FcmService service = Robolectric.buildService(FcmService.class).create().get();
        for (String n : new String[]{"1", "2"}) {
            Bundle push = new Bundle();
            push.putString("push_from", "moengage");
            push.putString("gcm_campaign_id", "offer-" + n);
            push.putString("gcm_title", "Offer " + n);
            push.putString("gcm_alert", "Trade now");
            service.onMessageReceived(new RemoteMessage(push));
        }
        // Each tap opens the app with its own push (the second's tap carried the first's).
        NotificationManager manager = (NotificationManager) service.getSystemService(Context.NOTIFICATION_SERVICE);
        assertEquals(2, shadowOf(manager).getAllNotifications().size());
        for (Notification n : shadowOf(manager).getAllNotifications()) {
            Bundle tapped = shadowOf(n.contentIntent).getSavedIntent().getExtras();
            assertEquals(n.extras.getString(Notification.EXTRA_TITLE), tapped.getString("gcm_title"));
        }
    }

    @Test
    public void aCleverTapPushGoesToCleverTapAndIsNotShownByTheApp() throws Exception {
        // CleverTap (served) writes what its push handler takes to the log at this level.
        CleverTapAPI.setDebugLevel(CleverTapAPI.LogLevel.VERBOSE);
        FcmService service = Robolectric.buildService(FcmService.class).create().get();
        Bundle push = new Bundle();
        push.putString("wzrk_pn", "true");
        push.putString("nt", "Offer");
        push.putString("nm", "Trade now");
        service.onMessageReceived(new RemoteMessage(push));
        NotificationManager manager = (NotificationManager) service.getSystemService(Context.NOTIFICATION_SERVICE);
        assertEquals(0, shadowOf(manager).getAllNotifications().size());
        assertTrue(PacksTabAnalyticsTest.logged("CleverTap:PushProvider", "Trade now").stream()
                .anyMatch(m -> m.contains("received notification from CleverTap") && m.contains("nm=Trade now")));
    }
}
