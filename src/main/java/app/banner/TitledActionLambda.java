/*
 * Wraps ButtonsKt.TitleButton for recomposition. The String stored as textRes is the title and the
 * Function0 stored as iconRes is the click callback, followed by the Modifier paddingValues, the
 * FontWeightLevel subtitle and two booleans. Each invoke checks these through
 * CloseCallback.checkArguments and then calls TitleButton.
 */
package app.banner;

import androidx.compose.runtime.RecomposeScopeImplKt;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;
import app.logging.CloseCallback;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class TitledActionLambda implements Function2 {
    public final String textRes;
    public final Function0 iconRes;
    public final Modifier paddingValues;
    /**
     * This is a FontWeightLevel, sent as TitleButton's fourth argument.
     */
    public final FontWeightLevel subtitle;
    public final boolean enabled;
    public final boolean colors;
    public final int changedFlags;
    public final int defaultFlags;

    public TitledActionLambda(String textRes, Function0 iconRes, Modifier paddingValues, FontWeightLevel subtitle, boolean enabled, boolean colors, int changedFlags, int defaultFlags) {
        this.textRes = textRes;
        this.iconRes = iconRes;
        this.paddingValues = paddingValues;
        this.subtitle = subtitle;
        this.enabled = enabled;
        this.colors = colors;
        this.changedFlags = changedFlags;
        this.defaultFlags = defaultFlags;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object composerArg, Object changedArg) {
        String title = this.textRes;
        Function0 onClick = this.iconRes;
        int changed = this.changedFlags;
        int defaults = this.defaultFlags;
        Composer composer = (Composer) composerArg;
        // changedArg is cast to Integer here, so a wrong type throws before any button code runs.
        // The title and callback are passed with "$title" and "$onClick".
        CloseCallback.checkArguments((Integer) changedArg, title, "$title", onClick, "$onClick");
        // changed | 1 sets the lowest bit, so 12 becomes 13. defaults is handed on as stored.
        ButtonsKt.TitleButton(title, onClick, this.paddingValues, this.subtitle, this.enabled, this.colors, composer, RecomposeScopeImplKt.updateChangedFlags(changed | 1), defaults);
        return Unit.INSTANCE;
    }
}
