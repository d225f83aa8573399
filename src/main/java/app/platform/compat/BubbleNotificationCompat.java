/*
 * Forwarding helpers that create a bubble metadata builder, set notification delegation to a fixed
 * package name, and set a render node's alpha and a magnifier's initial zoom.
 */
package app.platform.compat;

import android.app.Notification;
import android.app.NotificationManager;
import android.graphics.RenderNode;
import android.widget.Magnifier;

public final class BubbleNotificationCompat {

    public static Notification.BubbleMetadata.Builder newBubbleMetadataBuilder() {
        return new Notification.BubbleMetadata.Builder();
    }

    public static void setNotificationDelegateGms(NotificationManager nm) {
        // The delegate package is fixed here; ClipCompat.clearNotificationDelegate passes null
        // instead.
        nm.setNotificationDelegate("com.google.android.gms");
    }

    public static void setAlpha(RenderNode node, float alpha) {
        node.setAlpha(alpha);
    }

    public static void setInitialZoom(Magnifier.Builder builder, float initialZoom) {
        builder.setInitialZoom(initialZoom);
    }
}
