/*
 * Starts a Typeface custom fallback builder from one font family by passing it straight to the
 * constructor.
 */
package app.platform.compat;

import android.graphics.Typeface;
import android.graphics.fonts.FontFamily;

public final class CustomFallbackCompat {

    public static Typeface.CustomFallbackBuilder newCustomFallbackBuilder(FontFamily fontFamily) {
        return new Typeface.CustomFallbackBuilder(fontFamily);
    }
}
