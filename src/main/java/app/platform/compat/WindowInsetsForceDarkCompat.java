/*
 * Creates an empty WindowInsets builder, shifts a render node vertically, and opts a view out of
 * forced dark rendering; noOp has an empty body.
 */
package app.platform.compat;

import android.graphics.RenderNode;
import android.view.View;
import android.view.WindowInsets;

public final class WindowInsetsForceDarkCompat {

    public static WindowInsets.Builder newWindowInsetsBuilder() {
        return new WindowInsets.Builder();
    }

    public static void offsetTopAndBottom(RenderNode node, int offset) {
        node.offsetTopAndBottom(offset);
    }

    public static void disallowForceDark(View view) {
        view.setForceDarkAllowed(false);
    }

    public static void noOp() {}
}
