/*
 * Creates a notification channel from an id and a name and sets a StaticLayout builder's
 * justification mode; noOp has an empty body.
 */
package app.platform.compat;

import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.text.StaticLayout;

public final class ChannelJustificationCompat {

    // NotificationChannel(id, name, importance) with default importance
    public static NotificationChannel newNotificationChannel(String id, CharSequence name) {
        // The channel is only built here and takes effect once it is registered with a
        // NotificationManager.
        return new NotificationChannel(id, name, NotificationManager.IMPORTANCE_DEFAULT);
    }

    public static void setJustificationMode(StaticLayout.Builder builder, int justificationMode) {
        builder.setJustificationMode(justificationMode);
    }

    public static void noOp() {}
}
