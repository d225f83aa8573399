/*
 * Captures the title, callback, Modifier, TabSize, three booleans and two Icons of one
 * ButtonsKtKt.SecondaryButton call. When Compose invokes it with a Composer and a changed Int, the
 * title and callback go to CloseCallback.checkArguments. SecondaryButton then runs with the fields
 * in constructor order, and invoke returns Unit.
 */
package app.banner;

import androidx.compose.runtime.RecomposeScopeImplKt;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;
import app.icon.Icon;
import app.logging.CloseCallback;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

/**
 * Wraps a call to SecondaryButton. textRes is the title, iconRes is the click callback and
 * paddingValues is the modifier; the two Icon fields are passed as shape and then headlineColor.
 */
public final class TitledOptionLambda implements Function2 {
    public final String textRes;
    public final Function0 iconRes;
    public final Modifier paddingValues;
    /**
     * Although named colors, this is a TabSize, passed fourth after the modifier.
     */
    public final TabSize colors;
    public final boolean subtitle;
    public final Icon shape;
    public final Icon headlineColor;
    /**
     * Although named typography, this is a boolean, passed last before the Composer.
     */
    public final boolean typography;
    public final int changedFlags;
    public final int defaultFlags;

    public TitledOptionLambda(String textRes, Function0 iconRes, Modifier paddingValues, TabSize colors, boolean subtitle, Icon shape, Icon headlineColor, boolean typography, int changedFlags, int defaultFlags) {
        this.textRes = textRes;
        this.iconRes = iconRes;
        this.paddingValues = paddingValues;
        this.colors = colors;
        this.subtitle = subtitle;
        this.shape = shape;
        this.headlineColor = headlineColor;
        this.typography = typography;
        this.changedFlags = changedFlags;
        this.defaultFlags = defaultFlags;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object composerArg, Object changedArg) {
        String title = this.textRes;
        Function0 onClick = this.iconRes;
        int changed = this.changedFlags;
        int defaults = this.defaultFlags;
        // A non-Composer first argument throws ClassCastException before anything else runs.
        Composer composer = (Composer) composerArg;
        // The incoming changed Integer is used only by this check, and its value does not reach
        // SecondaryButton.
        CloseCallback.checkArguments((Integer) changedArg, title, "$title", onClick, "$onClick");
        // The stored changed flags gain bit 1, so 0 becomes 1, then updateChangedFlags converts
        // them. defaults is unchanged.
        ButtonsKtKt.SecondaryButton(title, onClick, this.paddingValues, this.colors, this.subtitle, this.shape, this.headlineColor, this.typography, composer, RecomposeScopeImplKt.updateChangedFlags(changed | 1), defaults);
        return Unit.INSTANCE;
    }
}
