package app.ui;

import android.app.NotificationChannel;
import android.app.NotificationManager;

public final class NotificationChannels {
    /**
     * Creates the notification channel with id "noti" and default importance.
     */
    public static NotificationChannel createChannel() {
        // Only builds the channel; it takes effect once registered with NotificationManager. Needs
        // API 26 or later.
        return new NotificationChannel(
                "noti",
                "Channel human readable title",
                NotificationManager.IMPORTANCE_DEFAULT);
    }
}
