/*
 * Starts a font family builder with one font and sets a bubble's desired height from a dimension
 * resource; noOp does nothing.
 */
package app.platform.compat;

import android.app.Notification;
import android.graphics.fonts.Font;
import android.graphics.fonts.FontFamily;

public final class FontFamilyBubbleCompat {

    public static FontFamily.Builder newFontFamilyBuilder(Font font) {
        // More fonts are added through RenderNodeFontCompat.addFont.
        return new FontFamily.Builder(font);
    }

    // BubbleMetadata.Builder.setDesiredHeightResId(int resId)
    public static void setDesiredHeightResId(Notification.BubbleMetadata.Builder builder, int resId) {
        builder.setDesiredHeightResId(resId);
    }

    public static void noOp() {}
}
