/*
 * Builds a FontStyle from a weight and a slant, and sets whether a bubble suppresses its
 * notification, passing values on unchanged with no checks of their own.
 */
package app.platform.compat;

import android.app.Notification;
import android.graphics.fonts.FontStyle;

public final class FontStyleBubbleCompat {

    public static FontStyle newFontStyle(int weight, int slant) {
        return new FontStyle(weight, slant);
    }

    // BubbleMetadata.Builder.setSuppressNotification(boolean suppress)
    public static void setSuppressNotification(Notification.BubbleMetadata.Builder builder, boolean suppress) {
        builder.setSuppressNotification(suppress);
    }
}
