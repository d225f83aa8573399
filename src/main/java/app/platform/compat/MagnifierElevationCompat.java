/*
 * Sets the elevation of a magnifier under construction through its builder.
 */
package app.platform.compat;

import android.widget.Magnifier;

public final class MagnifierElevationCompat {

    public static void setElevation(Magnifier.Builder builder, float elevation) {
        builder.setElevation(elevation);
    }
}
