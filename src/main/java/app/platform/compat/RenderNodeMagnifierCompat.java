/*
 * Moves a render node vertically by a translation and rounds a magnifier's corners through its
 * builder, passing each float on unchanged.
 */
package app.platform.compat;

import android.graphics.RenderNode;
import android.widget.Magnifier;

public final class RenderNodeMagnifierCompat {

    public static void setTranslationY(RenderNode node, float value) {
        node.setTranslationY(value);
    }

    public static void setCornerRadius(Magnifier.Builder builder, float radius) {
        builder.setCornerRadius(radius);
    }
}
