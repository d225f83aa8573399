package app.platform.compat;

import android.graphics.ColorSpace;

import java.util.function.DoubleUnaryOperator;

/**
 * Returns the EOTF of an RGB color space as a {@code DoubleUnaryOperator}.
 */
public final class ColorSpaceEotfCompat {

    public static DoubleUnaryOperator eotfOperator(ColorSpace.Rgb rgb) {
        return rgb.getEotf();
    }
}
