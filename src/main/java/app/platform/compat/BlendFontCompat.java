/*
 * Forwarding helpers for graphics and notification builders: a blend-mode color filter, a font
 * builder from a resource id, a bubble's desired height, and a render node's overlapping-rendering
 * flag.
 */
package app.platform.compat;

import android.app.Notification;
import android.content.res.Resources;
import android.graphics.BlendMode;
import android.graphics.BlendModeColorFilter;
import android.graphics.RenderNode;
import android.graphics.fonts.Font;

public final class BlendFontCompat {

    // BlendModeColorFilter(color, blendMode)
    public static BlendModeColorFilter newBlendModeColorFilter(int color, BlendMode mode) {
        return new BlendModeColorFilter(color, mode);
    }

    // Font.Builder(Resources, resId)
    public static Font.Builder newFontBuilder(Resources res, int resId) {
        return new Font.Builder(res, resId);
    }

    public static void setDesiredHeight(Notification.BubbleMetadata.Builder builder, int pixels) {
        // Changes the builder in place and returns nothing, so callers keep using their own
        // builder reference.
        builder.setDesiredHeight(pixels);
    }

    public static boolean setOverlappingRenderingFlag(RenderNode node) {
        // Always sets the flag to true and returns whether the value changed, so a repeat call
        // gives false.
        return node.setHasOverlappingRendering(true);
    }
}
