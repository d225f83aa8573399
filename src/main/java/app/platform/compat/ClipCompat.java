/*
 * Forwarding helpers that clear the notification delegate and switch clipping on or off for a
 * render node and a magnifier builder; noOp does nothing.
 */
package app.platform.compat;

import android.app.NotificationManager;
import android.graphics.RenderNode;
import android.widget.Magnifier;

public final class ClipCompat {

    public static void noOp() {}

    public static void clearNotificationDelegate(NotificationManager nm) {
        // Passing null removes any delegate set earlier, such as the one
        // BubbleNotificationCompat.setNotificationDelegateGms assigns.
        nm.setNotificationDelegate(null);
    }

    // RenderNode.setClipToBounds(boolean enabled)
    public static void setClipToBounds(RenderNode node, boolean enabled) {
        node.setClipToBounds(enabled);
    }

    // Magnifier.Builder.setClippingEnabled(boolean enabled)
    public static void setClippingEnabled(Magnifier.Builder builder, boolean enabled) {
        builder.setClippingEnabled(enabled);
    }
}
