/*
 * Replays NavigationBarKt.showSeparator with a captured Modifier and int. Compose calls invoke
 * with a Composer and an Int, and invoke returns Unit.
 */
package app.banner;

import androidx.compose.runtime.RecomposeScopeImplKt;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class TintedIconLambda implements Function2 {
    public final Modifier paddingValues;
    public final int changedFlags;
    /**
     * This is an int, passed as showSeparator's last argument after the converted flags.
     */
    public final int subtitle;

    public TintedIconLambda(Modifier paddingValues, int changedFlags, int subtitle) {
        this.paddingValues = paddingValues;
        this.changedFlags = changedFlags;
        this.subtitle = subtitle;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object composerArg, Object changedArg) {
        // composerArg must be a Composer, and the unboxed changed value is discarded.
        Composer composer = (Composer) composerArg;
        ((Integer) changedArg).intValue();
        // showSeparator takes the modifier first, then the composer, the converted flags and the
        // subtitle.
        NavigationBarKt.showSeparator(this.paddingValues, composer, RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1), this.subtitle);
        return Unit.INSTANCE;
    }
}
