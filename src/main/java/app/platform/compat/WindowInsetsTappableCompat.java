/*
 * Sets tappable element insets on a WindowInsets builder, such as one from
 * WindowInsetsForceDarkCompat or WindowInsetsMagnifierCompat.
 */
package app.platform.compat;

import android.graphics.Insets;
import android.view.WindowInsets;

public final class WindowInsetsTappableCompat {

    public static void setTappableElementInsets(WindowInsets.Builder builder, Insets insets) {
        builder.setTappableElementInsets(insets);
    }
}
