/*
 * Sets mandatory system gesture insets on a WindowInsets builder in place; noOp has an empty body.
 */
package app.platform.compat;

import android.graphics.Insets;
import android.view.WindowInsets;

public final class GestureInsetsCompat {

    public static void setMandatorySystemGestureInsets(WindowInsets.Builder builder, Insets insets) {
        builder.setMandatorySystemGestureInsets(insets);
    }

    public static void noOp() {}
}
