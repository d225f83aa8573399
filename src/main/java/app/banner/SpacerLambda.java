/*
 * Reruns spacerWidth with a captured size whenever Compose calls invoke with a Composer and an
 * Int.
 */
package app.banner;

import androidx.compose.runtime.RecomposeScopeImplKt;

import androidx.compose.runtime.Composer;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class SpacerLambda implements Function2 {
    public final float height;
    public final int changedFlags;

    public SpacerLambda(float height, int changedFlags) {
        this.height = height;
        this.changedFlags = changedFlags;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object composerArg, Object changedArg) {
        Composer composer = (Composer) composerArg;
        ((Integer) changedArg).intValue();
        // Setting bit 1 turns a stored 0 into 1 before updateChangedFlags. The incoming Int is
        // unboxed and then dropped.
        int changed = RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1);
        // The field named height is passed as spacerWidth's argument, not to a height function.
        SpacerSizesKtKt.spacerWidth(this.height, composer, changed);
        return Unit.INSTANCE;
    }
}
