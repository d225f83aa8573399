/*
 * Makes a Font builder that reads from a parcel file descriptor, and sets a render node's ambient
 * shadow color.
 */
package app.platform.compat;

import android.graphics.RenderNode;
import android.graphics.fonts.Font;
import android.os.ParcelFileDescriptor;

public final class FontBufferRenderCompat {

    // Font.Builder(ParcelFileDescriptor fd)
    public static Font.Builder newFontBuilderFromDescriptor(ParcelFileDescriptor fd) {
        return new Font.Builder(fd);
    }

    public static void setAmbientShadowColor(RenderNode node, int color) {
        // The color is a packed ARGB int.
        node.setAmbientShadowColor(color);
    }
}
