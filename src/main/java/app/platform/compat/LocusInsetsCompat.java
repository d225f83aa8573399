/*
 * Creates a LocusId from a string, sets a render node's elevation, and sets stable insets on a
 * WindowInsets builder, each as a single forwarded call.
 */
package app.platform.compat;

import android.content.LocusId;
import android.graphics.Insets;
import android.graphics.RenderNode;
import android.view.WindowInsets;

public final class LocusInsetsCompat {

    public static LocusId newLocusId(String id) {
        return new LocusId(id);
    }

    public static void setElevation(RenderNode node, float value) {
        // Shadow colors for this elevation are set in FontBufferRenderCompat and
        // RenderNodeFontCompat.
        node.setElevation(value);
    }

    // WindowInsets.Builder.setStableInsets(Insets)
    public static void setStableInsets(WindowInsets.Builder builder, Insets insets) {
        builder.setStableInsets(insets);
    }
}
