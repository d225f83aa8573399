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
 * Wraps a call to PlainButton. The float field named typography and the Icon fields named iconRes
 * and textRes are passed in constructor order, whatever their names suggest.
 */
public final class TitledCardLambda implements Function2 {
    public final String title;
    public final Function0 onClick;
    public final Modifier modifier;
    public final float typography;
    public final TabSize fontWeight;
    public final boolean subtitle;
    public final Icon iconRes;
    public final Icon textRes;
    public final boolean colors;
    public final int changedFlags;
    public final int defaultFlags;

    public TitledCardLambda(String title, Function0 onClick, Modifier modifier, float typography, TabSize fontWeight, boolean subtitle, Icon iconRes, Icon textRes, boolean colors, int changedFlags, int defaultFlags) {
        this.title = title;
        this.onClick = onClick;
        this.modifier = modifier;
        this.typography = typography;
        this.fontWeight = fontWeight;
        this.subtitle = subtitle;
        this.iconRes = iconRes;
        this.textRes = textRes;
        this.colors = colors;
        this.changedFlags = changedFlags;
        this.defaultFlags = defaultFlags;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object composerArg, Object changedArg) {
        String titleText = this.title;
        Function0 click = this.onClick;
        int changed = this.changedFlags;
        int defaults = this.defaultFlags;
        Composer composer = (Composer) composerArg;
        // The changed argument is cast to Integer here, so null or another type throws before
        // PlainButton runs. The title and click callback are passed with their parameter names.
        CloseCallback.checkArguments((Integer) changedArg, titleText, "$title", click, "$onClick");
        // The lowest bit is set on changedFlags only, so 12 becomes 13. defaults is passed raw.
        ButtonsKtKt.PlainButton(titleText, click, this.modifier, this.typography, this.fontWeight, this.subtitle, this.iconRes, this.textRes, this.colors, composer, RecomposeScopeImplKt.updateChangedFlags(changed | 1), defaults);
        return Unit.INSTANCE;
    }
}
