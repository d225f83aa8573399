package ralrevik.application.bg.services;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.google.firebase.messaging.RemoteMessage;

import java.util.List;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.koin.core.context.GlobalContext;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import ralrevik.application.ui.main.MainActivity;

/** The app's own push (no marketing or CleverTap source) is shown as a notification that opens the home. */
@RunWith(RobolectricTestRunner.class)
public class FcmServiceTest {
    @After
    public void stop() {
        GlobalContext.INSTANCE.stopKoin();
    }

    @Test
    public void rateAlertPushShowsItsNotification() {
        FcmService service = Robolectric.buildService(FcmService.class).create().get();
        // Firebase Messaging hands pushes to the service the manifest registers for its event.
        Intent event = new Intent("com.google.firebase.MESSAGING_EVENT").setPackage(service.getPackageName());
        assertEquals(FcmService.class.getName(), service.getPackageManager().resolveService(event, 0).serviceInfo.name);
        Bundle push = new Bundle();
        push.putString("title", "BTC/USDT alert");
        push.putString("message", "BTC crossed 100000");
        push.putString("coinPair", "BTC-USDT");
        service.onMessageReceived(new RemoteMessage(push));
        // A payload without a message shows nothing.
        Bundle empty = new Bundle();
        empty.putString("title", "no text");
        service.onMessageReceived(new RemoteMessage(empty));

        NotificationManager manager = (NotificationManager) service.getSystemService(Context.NOTIFICATION_SERVICE);
        List<Notification> shown = shadowOf(manager).getAllNotifications();
        assertEquals(1, shown.size());
        Notification n = shown.get(0);
        assertEquals("BTC/USDT alert", n.extras.getString(Notification.EXTRA_TITLE));
        assertEquals("BTC crossed 100000", n.extras.getString(Notification.EXTRA_TEXT));
        // Posted on the app's channel (NotificationChannels), which the service registered.
        assertEquals("noti", n.getChannelId());
        assertNotNull(manager.getNotificationChannel("noti"));
        // With no PIN lock set, the tap opens the home directly.
        assertEquals(MainActivity.class.getName(),
                shadowOf(n.contentIntent).getSavedIntent().getComponent().getClassName());

        // A notification-only push shows its body under the app's name.
        Bundle plain = new Bundle();
        plain.putString("notification.body", "Your deposit is credited");
        service.onMessageReceived(new RemoteMessage(plain));
        Notification body = shadowOf(manager).getNotification(2);
        assertEquals("Ralrevik", body.extras.getString(Notification.EXTRA_TITLE));
        assertEquals("Your deposit is credited", body.extras.getString(Notification.EXTRA_TEXT));
    }
}
