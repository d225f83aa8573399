/*
 * Replays AnimatedSheetHeight, passing the captured float (named paddingValues) and Modifier, the
 * Composer, the adjusted changed flags and the default mask, then returns Unit.
 */
package app.banner;

import androidx.compose.runtime.RecomposeScopeImplKt;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class SurfaceLambda implements Function2 {
    public final float paddingValues;
    public final Modifier modifier;
    public final int changedFlags;
    public final int defaultFlags;

    public SurfaceLambda(float paddingValues, Modifier modifier, int changedFlags, int defaultFlags) {
        this.paddingValues = paddingValues;
        this.modifier = modifier;
        this.changedFlags = changedFlags;
        this.defaultFlags = defaultFlags;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object composerArg, Object changedArg) {
        Composer composer = (Composer) composerArg;
        ((Integer) changedArg).intValue();
        // The low bit is forced on, so a stored 10 becomes 11. The Int passed to invoke is only
        // type-checked by the cast.
        int changed = RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1);
        // The float field goes first and the modifier second, matching AnimatedSheetHeight's
        // parameter order.
        SheetSurfaceKt.AnimatedSheetHeight(this.paddingValues, this.modifier, composer, changed, this.defaultFlags);
        return Unit.INSTANCE;
    }
}
