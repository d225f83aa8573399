/*
 * Switches clipping to the outline on or off for a render node and sets system gesture insets on a
 * WindowInsets builder, both as direct forwarding calls.
 */
package app.platform.compat;

import android.graphics.Insets;
import android.graphics.RenderNode;
import android.view.WindowInsets;

public final class OutlineGestureCompat {

    public static void setClipToOutline(RenderNode node, boolean clip) {
        node.setClipToOutline(clip);
    }

    public static void setSystemGestureInsets(WindowInsets.Builder builder, Insets insets) {
        builder.setSystemGestureInsets(insets);
    }
}
