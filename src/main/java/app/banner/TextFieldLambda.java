/*
 * Captures all arguments of ActionButtonKt2Kt.ActionButton so Compose can call it again. The
 * String stored as paddingValues is used as the title and textRes as the click callback. After
 * CloseCallback.checkArguments receives the incoming changed value with both, every field is
 * forwarded in constructor order with two changed words and a default mask.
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

public final class TextFieldLambda implements Function2 {
    public final String paddingValues;
    public final boolean enabled;
    public final Function0 textRes;
    public final Modifier iconRes;
    /**
     * This field is forwarded as the fifth ActionButton argument, between the Modifier iconRes and
     * the boolean colors.
     */
    public final TabSize typography;
    public final boolean colors;
    public final Icon shape;
    public final Icon subtitle;
    public final boolean heightDp;
    public final int sizeDp;
    public final int leadingWeight;
    public final int changedFlags;
    /**
     * This is the second changed word. Unlike changedFlags, it is passed through
     * updateChangedFlags without the force bit being set.
     */
    public final int changedFlags2;
    public final int defaultFlags;

    public TextFieldLambda(String paddingValues, boolean enabled, Function0 textRes, Modifier iconRes, TabSize typography, boolean colors, Icon shape, Icon subtitle, boolean heightDp, int sizeDp, int leadingWeight, int changedFlags, int changedFlags2, int defaultFlags) {
        this.paddingValues = paddingValues;
        this.enabled = enabled;
        this.textRes = textRes;
        this.iconRes = iconRes;
        this.typography = typography;
        this.colors = colors;
        this.shape = shape;
        this.subtitle = subtitle;
        this.heightDp = heightDp;
        this.sizeDp = sizeDp;
        this.leadingWeight = leadingWeight;
        this.changedFlags = changedFlags;
        this.changedFlags2 = changedFlags2;
        this.defaultFlags = defaultFlags;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object composerArg, Object changedArg) {
        String title = this.paddingValues;
        Function0 onClick = this.textRes;
        int changed = this.changedFlags;
        int changed1 = this.changedFlags2;
        int defaults = this.defaultFlags;
        Composer composer = (Composer) composerArg;
        // The title and onClick are paired with the labels "$title" and "$onClick" in the same
        // order they are handed to ActionButton.
        CloseCallback.checkArguments((Integer) changedArg, title, "$title", onClick, "$onClick");
        // Only the first changed word is ORed with 1. For example, changedFlags 0 and
        // changedFlags2 0 become 1 and 0 before conversion, and defaults is passed unchanged.
        ActionButtonKt2Kt.ActionButton(title, this.enabled, onClick, this.iconRes, this.typography, this.colors, this.shape, this.subtitle, this.heightDp, this.sizeDp, this.leadingWeight, composer, RecomposeScopeImplKt.updateChangedFlags(changed | 1), RecomposeScopeImplKt.updateChangedFlags(changed1), defaults);
        return Unit.INSTANCE;
    }
}
