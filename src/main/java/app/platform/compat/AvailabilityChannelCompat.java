/*
 * Looks up one notification channel under a fixed id; noOp has an empty body.
 */
package app.platform.compat;

import android.app.NotificationChannel;
import android.app.NotificationManager;

public final class AvailabilityChannelCompat {

    public static NotificationChannel getAvailabilityChannel(NotificationManager nm) {
        // Gives null if no channel with this id has been created.
        return nm.getNotificationChannel("com.google.android.gms.availability");
    }

    public static void noOp() {}
}
