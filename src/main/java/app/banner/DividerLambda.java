/*
 * Reruns spacerHeight with a captured thickness when Compose invokes it with a Composer and an
 * Int, returning Unit.
 */
package app.banner;

import androidx.compose.runtime.RecomposeScopeImplKt;

import androidx.compose.runtime.Composer;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class DividerLambda implements Function2 {
    public final float thickness;
    public final int changedFlags;

    public DividerLambda(float thickness, int changedFlags) {
        this.thickness = thickness;
        this.changedFlags = changedFlags;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object composerArg, Object changedArg) {
        Composer composer = (Composer) composerArg;
        ((Integer) changedArg).intValue();
        // Bit 1 is forced into the stored flags, so 4 becomes 5. The Int that invoke receives is
        // only cast and never used.
        int changed = RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1);
        // The float named thickness is spacerHeight's first argument.
        SpacerSizesKtKt.spacerHeight(this.thickness, composer, changed);
        return Unit.INSTANCE;
    }
}
