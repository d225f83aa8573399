/*
 * Replays BorderedBarKtKt.showBorderedBar with a captured checked flag, a Function0 callback, the
 * Modifier stored as paddingValues, a float width and two booleans. Compose calls invoke with a
 * Composer and an Int, and invoke returns Unit.
 */
package app.banner;

import androidx.compose.runtime.RecomposeScopeImplKt;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class ToggleLambda implements Function2 {
    public final boolean checked;
    /**
     * This is a Function0, so the callback takes no argument. It is forwarded unchanged.
     */
    public final Function0 onCheckedChange;
    public final Modifier paddingValues;
    public final float borderWidth;
    public final boolean enabled;
    /**
     * This boolean is the sixth showBorderedBar argument, right after enabled.
     */
    public final boolean selected;
    public final int changedFlags;
    public final int defaultFlags;

    public ToggleLambda(boolean checked, Function0 onCheckedChange, Modifier paddingValues, float borderWidth, boolean enabled, boolean selected, int changedFlags, int defaultFlags) {
        this.checked = checked;
        this.onCheckedChange = onCheckedChange;
        this.paddingValues = paddingValues;
        this.borderWidth = borderWidth;
        this.enabled = enabled;
        this.selected = selected;
        this.changedFlags = changedFlags;
        this.defaultFlags = defaultFlags;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object composerArg, Object changedArg) {
        boolean isChecked = this.checked;
        Function0 onChange = this.onCheckedChange;
        int changed = this.changedFlags;
        int defaults = this.defaultFlags;
        Composer composer = (Composer) composerArg;
        ((Integer) changedArg).intValue();
        // changed | 1 forces the lowest bit, so 6 becomes 7. defaults is passed as stored.
        BorderedBarKtKt.showBorderedBar(isChecked, onChange, this.paddingValues, this.borderWidth, this.enabled, this.selected, composer, RecomposeScopeImplKt.updateChangedFlags(changed | 1), defaults);
        return Unit.INSTANCE;
    }
}
