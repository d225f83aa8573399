/*
 * Creates WindowInsets builders copied from existing insets and magnifier builders for a view, and
 * sets overlapping rendering and the vertical pivot on a render node.
 */
package app.platform.compat;

import android.graphics.RenderNode;
import android.view.View;
import android.view.WindowInsets;
import android.widget.Magnifier;

public final class WindowInsetsMagnifierCompat {

    public static WindowInsets.Builder newWindowInsetsBuilder(WindowInsets base) {
        return new WindowInsets.Builder(base);
    }

    public static Magnifier.Builder newMagnifierBuilder(View view) {
        return new Magnifier.Builder(view);
    }

    public static void enableOverlappingRendering(RenderNode node) {
        // The boolean that setHasOverlappingRendering returns is discarded here, unlike in
        // BlendFontCompat.setOverlappingRenderingFlag.
        node.setHasOverlappingRendering(true);
    }

    public static void setPivotY(RenderNode node, float value) {
        node.setPivotY(value);
    }
}
