/*
 * Looks up one notification channel under a fixed fallback id; noOp does nothing.
 */
package app.platform.compat;

import android.app.NotificationChannel;
import android.app.NotificationManager;

public final class FcmChannelCompat {

    public static NotificationChannel getFcmFallbackChannel(NotificationManager nm) {
        // Gives null if that channel was never created.
        return nm.getNotificationChannel("fcm_fallback_notification_channel");
    }

    public static void noOp() {}
}
