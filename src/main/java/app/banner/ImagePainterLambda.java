/*
 * Replays a ColorBox.draw call. The Modifier stored as subtitle and the long stored as
 * paddingValues become its first two arguments, followed by the Composer, the adjusted changed
 * flags and the default mask.
 */
package app.banner;

import androidx.compose.runtime.RecomposeScopeImplKt;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class ImagePainterLambda implements Function2 {
    public final Modifier subtitle;
    /**
     * This long is forwarded to draw as the second argument, right after the modifier.
     */
    public final long paddingValues;
    public final int changedFlags;
    public final int defaultFlags;

    public ImagePainterLambda(Modifier subtitle, long paddingValues, int changedFlags, int defaultFlags) {
        this.subtitle = subtitle;
        this.paddingValues = paddingValues;
        this.changedFlags = changedFlags;
        this.defaultFlags = defaultFlags;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object composerArg, Object changedArg) {
        Modifier modifier = this.subtitle;
        long color = this.paddingValues;
        int defaults = this.defaultFlags;
        Composer composer = (Composer) composerArg;
        ((Integer) changedArg).intValue();
        // changedFlags | 1 sets the lowest bit before conversion, so 2 becomes 3. defaultFlags
        // goes through unchanged.
        ColorBox.draw(modifier, color, composer, RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1), defaults);
        return Unit.INSTANCE;
    }
}
