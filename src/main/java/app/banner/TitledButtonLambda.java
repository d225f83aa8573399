/*
 * Holds the twenty captured arguments of ActionButtonKt.ActionButton for Compose to replay. On
 * invoke, the two click callbacks and the incoming changed value first go to
 * HashUtils.checkArguments. Then every field is forwarded in constructor order, followed by the
 * Composer, two converted changed words and a default mask.
 */
package app.banner;

import androidx.compose.runtime.RecomposeScopeImplKt;

import androidx.compose.runtime.Composer;
import app.checks.HashUtils;
import androidx.compose.ui.Modifier;
import text.TextStyle;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class TitledButtonLambda implements Function2 {
    public final int iconRes;
    public final String textRes;
    public final String title;
    public final String secondary;
    public final String headlineColor;
    /**
     * The primary and secondary callbacks are the only values checked against labels before the
     * call.
     */
    public final Function0 onPrimaryClick;
    public final Function0 onSecondaryClick;
    public final Modifier subtitle;
    public final int heightDp;
    public final int widthDp;
    public final float cornerRadius;
    public final float sizeDp;
    public final float leadingWeight;
    /**
     * This is a FontWeightLevel, passed fourteenth, just before the two TextStyle fields.
     */
    public final FontWeightLevel paddingValues;
    public final TextStyle colors;
    public final TextStyle textStyle;
    public final boolean showTrailingChevron;
    public final int changedFlags;
    public final int defaultFlags;
    /**
     * This is passed as ActionButton's final argument without conversion.
     */
    public final int defaultMask;

    public TitledButtonLambda(int iconRes, String textRes, String title, String secondary, String headlineColor, Function0 onPrimaryClick, Function0 onSecondaryClick, Modifier subtitle, int heightDp, int widthDp, float cornerRadius, float sizeDp, float leadingWeight, FontWeightLevel paddingValues, TextStyle colors, TextStyle textStyle, boolean showTrailingChevron, int changedFlags, int defaultFlags, int defaultMask) {
        this.iconRes = iconRes;
        this.textRes = textRes;
        this.title = title;
        this.secondary = secondary;
        this.headlineColor = headlineColor;
        this.onPrimaryClick = onPrimaryClick;
        this.onSecondaryClick = onSecondaryClick;
        this.subtitle = subtitle;
        this.heightDp = heightDp;
        this.widthDp = widthDp;
        this.cornerRadius = cornerRadius;
        this.sizeDp = sizeDp;
        this.leadingWeight = leadingWeight;
        this.paddingValues = paddingValues;
        this.colors = colors;
        this.textStyle = textStyle;
        this.showTrailingChevron = showTrailingChevron;
        this.changedFlags = changedFlags;
        this.defaultFlags = defaultFlags;
        this.defaultMask = defaultMask;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object composerArg, Object changedArg) {
        Function0 primaryClick = this.onPrimaryClick;
        Function0 secondaryClick = this.onSecondaryClick;
        int changed = this.changedFlags;
        // Despite its name, defaultFlags is the second changed word here, and defaultMask supplies
        // the default bits instead.
        int changed1 = this.defaultFlags;
        Composer composer = (Composer) composerArg;
        // The labels "$primaryClick" and "$secondaryClick" pair with the callbacks in the same
        // order they reach ActionButton.
        HashUtils.checkArguments((Integer) changedArg, primaryClick, "$primaryClick", secondaryClick, "$secondaryClick");
        // Only the first word gets bit 1. For example, changedFlags 2 and defaultFlags 4 become 3
        // and 4 before conversion, and defaultMask goes through raw.
        ActionButtonKt.ActionButton(this.iconRes, this.textRes, this.title, this.secondary, this.headlineColor, primaryClick, secondaryClick, this.subtitle, this.heightDp, this.widthDp, this.cornerRadius, this.sizeDp, this.leadingWeight, this.paddingValues, this.colors, this.textStyle, this.showTrailingChevron, composer, RecomposeScopeImplKt.updateChangedFlags(changed | 1), RecomposeScopeImplKt.updateChangedFlags(changed1), this.defaultMask);
        return Unit.INSTANCE;
    }
}
