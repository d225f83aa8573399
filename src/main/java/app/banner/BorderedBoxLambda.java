/*
 * Holds the arguments of one SheetSurface call so Compose can run it again. Its invoke receives a
 * Composer and a changed Int, calls SheetSurface again with the stored modifier, width, two color
 * longs and default mask, and returns Unit.
 */
package app.banner;

import androidx.compose.runtime.RecomposeScopeImplKt;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class BorderedBoxLambda implements Function2 {
    public final Modifier paddingValues;
    public final float borderWidth;
    public final long colors;
    public final long borderColor;
    /**
     * This is the caller's changed bitmask. It is stored unmodified, and the force bit is added
     * only when invoke runs.
     */
    public final int changedFlags;
    public final int defaultFlags;

    public BorderedBoxLambda(Modifier paddingValues, float borderWidth, long colors, long borderColor, int changedFlags, int defaultFlags) {
        this.paddingValues = paddingValues;
        this.borderWidth = borderWidth;
        this.colors = colors;
        this.borderColor = borderColor;
        this.changedFlags = changedFlags;
        this.defaultFlags = defaultFlags;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object composerArg, Object changedArg) {
        Modifier modifier = this.paddingValues;
        float width = this.borderWidth;
        long color = this.colors;
        long border = this.borderColor;
        int defaults = this.defaultFlags;
        // composerArg must be a Composer and changedArg an Integer, or the casts throw. The
        // unboxed value is dropped, and changedFlags is used in its place.
        Composer composer = (Composer) composerArg;
        ((Integer) changedArg).intValue();
        // ORing with 1 sets the low bit before updateChangedFlags. For example, changedFlags 6
        // becomes 7, while defaultFlags passes through untouched.
        SheetSurfaceKt.SheetSurface(modifier, width, color, border, composer, RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1), defaults);
        return Unit.INSTANCE;
    }
}
