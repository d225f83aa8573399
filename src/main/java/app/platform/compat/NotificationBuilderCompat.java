/*
 * Creates a notification builder bound to a context and a channel id.
 */
package app.platform.compat;

import android.app.Notification;
import android.content.Context;

public final class NotificationBuilderCompat {

    // Notification.Builder(Context, String channelId)
    public static Notification.Builder newNotificationBuilder(android.content.Context ctx, String channelId) {
        // Channel ids can come from ChannelJustificationCompat.newNotificationChannel.
        return new Notification.Builder(ctx, channelId);
    }
}
