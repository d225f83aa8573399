package app.platform.compat;

import android.graphics.ColorSpace;

import j$.util.function.DoubleUnaryOperator;
import j$.util.function.DoubleUnaryOperator$VivifiedWrapper;

/**
 * Returns the OETF of an RGB color space as a desugared {@code DoubleUnaryOperator}.
 */
public final class ColorSpaceOetfCompat {

    public static DoubleUnaryOperator oetfOperator(ColorSpace.Rgb rgb) {
        // getOetf returns a java.util.function operator; the wrapper converts it to the j$ type
        // used here.
        return DoubleUnaryOperator$VivifiedWrapper.convert(rgb.getOetf());
    }
}
