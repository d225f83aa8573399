package app.platform.compat;

import android.graphics.ColorSpace;

import java.util.function.DoubleUnaryOperator;

/**
 * Returns the OETF of an RGB color space as a {@code DoubleUnaryOperator}.
 */
public final class ColorSpaceOetfCompat {

    public static DoubleUnaryOperator oetfOperator(ColorSpace.Rgb rgb) {
        return rgb.getOetf();
    }
}
