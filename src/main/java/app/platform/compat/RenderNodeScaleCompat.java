/*
 * Sets a render node's vertical scale factor as given.
 */
package app.platform.compat;

import android.graphics.RenderNode;

public final class RenderNodeScaleCompat {

    public static void setScaleY(RenderNode node, float value) {
        node.setScaleY(value);
    }
}
