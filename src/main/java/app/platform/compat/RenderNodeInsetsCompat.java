/*
 * Sets a render node's camera distance and a WindowInsets builder's system window insets, passing
 * values on unchanged.
 */
package app.platform.compat;

import android.graphics.Insets;
import android.graphics.RenderNode;
import android.view.WindowInsets;

public final class RenderNodeInsetsCompat {

    public static void setCameraDistance(RenderNode node, float distance) {
        // The distance controls how strongly 3D rotations of the node are foreshortened.
        node.setCameraDistance(distance);
    }

    // WindowInsets.Builder.setSystemWindowInsets(Insets)
    public static void setSystemWindowInsets(WindowInsets.Builder builder, Insets insets) {
        builder.setSystemWindowInsets(insets);
    }
}
