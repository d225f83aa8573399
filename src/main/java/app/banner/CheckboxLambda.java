/*
 * Replays a Checkbox composable with captured state. The stored checked flag, the Function1 change
 * callback, the Modifier field paddingValues and two booleans are passed back to Checkbox each
 * time Compose calls invoke with a Composer.
 */
package app.banner;

import androidx.compose.runtime.RecomposeScopeImplKt;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class CheckboxLambda implements Function2 {
    public final boolean checked;
    public final Function1 onCheckedChange;
    public final Modifier paddingValues;
    /**
     * Despite its name, this boolean is the fourth Checkbox argument, placed after the modifier
     * and before enabled.
     */
    public final boolean subtitle;
    public final boolean enabled;
    public final int changedFlags;
    public final int defaultFlags;

    public CheckboxLambda(boolean checked, Function1 onCheckedChange, Modifier paddingValues, boolean subtitle, boolean enabled, int changedFlags, int defaultFlags) {
        this.checked = checked;
        this.onCheckedChange = onCheckedChange;
        this.paddingValues = paddingValues;
        this.subtitle = subtitle;
        this.enabled = enabled;
        this.changedFlags = changedFlags;
        this.defaultFlags = defaultFlags;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object composerArg, Object changedArg) {
        boolean isChecked = this.checked;
        Function1 onChange = this.onCheckedChange;
        int changed = this.changedFlags;
        int defaults = this.defaultFlags;
        // The second argument is cast to Integer and unboxed only so a wrong type fails here. Its
        // value is ignored.
        Composer composer = (Composer) composerArg;
        ((Integer) changedArg).intValue();
        // The stored changedFlags gets bit 1 set, so 0 becomes 1, before updateChangedFlags
        // converts it. defaultFlags is passed raw.
        CheckboxKt.Checkbox(isChecked, onChange, this.paddingValues, this.subtitle, this.enabled, composer, RecomposeScopeImplKt.updateChangedFlags(changed | 1), defaults);
        return Unit.INSTANCE;
    }
}
