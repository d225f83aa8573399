/*
 * Creates a render node with a fixed debug name, sets its spot shadow color, and adds a font to a
 * family builder.
 */
package app.platform.compat;

import android.graphics.RenderNode;
import android.graphics.fonts.Font;
import android.graphics.fonts.FontFamily;

public final class RenderNodeFontCompat {

    // RenderNode(name) constructor with the name "Compose"
    public static RenderNode newComposeRenderNode() {
        // The name only labels the node; each call returns a new, separate node.
        return new RenderNode("Compose");
    }

    // RenderNode.setSpotShadowColor(int color)
    public static void setSpotShadowColor(RenderNode node, int color) {
        node.setSpotShadowColor(color);
    }

    // FontFamily.Builder.addFont(Font font)
    public static void addFont(FontFamily.Builder builder, Font font) {
        builder.addFont(font);
    }
}
