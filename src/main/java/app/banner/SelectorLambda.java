/*
 * Holds the arguments of a Switch call for Compose to replay. invoke calls SwitchKtKt.Switch with
 * the checked state, the Function1 stored as paddingValues, the Modifier stored as headlineColor,
 * the boolean stored as subtitle and the MutableInteractionSource stored as colors, then returns
 * Unit.
 */
package app.banner;

import androidx.compose.runtime.RecomposeScopeImplKt;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import androidx.compose.foundation.interaction.MutableInteractionSource;

public final class SelectorLambda implements Function2 {
    public final boolean checked;
    public final Function1 paddingValues;
    public final Modifier headlineColor;
    public final boolean subtitle;
    /**
     * The interaction source is forwarded as the same reference on every invoke.
     */
    public final MutableInteractionSource colors;
    public final int changedFlags;
    public final int defaultFlags;

    public SelectorLambda(boolean checked, Function1 paddingValues, Modifier headlineColor, boolean subtitle, MutableInteractionSource colors, int changedFlags, int defaultFlags) {
        this.checked = checked;
        this.paddingValues = paddingValues;
        this.headlineColor = headlineColor;
        this.subtitle = subtitle;
        this.colors = colors;
        this.changedFlags = changedFlags;
        this.defaultFlags = defaultFlags;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object composerArg, Object changedArg) {
        boolean isChecked = this.checked;
        Function1 onChange = this.paddingValues;
        int changed = this.changedFlags;
        int defaults = this.defaultFlags;
        // If composerArg is not a Composer, or changedArg is not an Integer, a ClassCastException
        // is thrown before Switch runs. A null changedArg throws when it is unboxed.
        Composer composer = (Composer) composerArg;
        ((Integer) changedArg).intValue();
        // The stored changed word is ORed with 1, so 8 becomes 9, then converted. defaults goes
        // through as stored.
        SwitchKtKt.Switch(isChecked, onChange, this.headlineColor, this.subtitle, this.colors, composer, RecomposeScopeImplKt.updateChangedFlags(changed | 1), defaults);
        return Unit.INSTANCE;
    }
}
