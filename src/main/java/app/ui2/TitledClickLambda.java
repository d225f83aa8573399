/*
 * Adapts a call to UiComponentsKt.CheckboxRow to a Kotlin Function2 invoked with a Composer and an
 * Integer. The constructor captures every argument, and invoke replays them with the current
 * Composer. The Integer argument goes only to a check call, labelled with the title string and
 * click lambda, while $_boundStatements and $values are passed on as the composable's flags.
 */
package app.ui2;

import androidx.compose.runtime.RecomposeScopeImplKt;

import androidx.compose.foundation.layout.PaddingValues;
import androidx.compose.ui.Modifier;
import app.checks.HashUtils;




import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

import androidx.compose.runtime.Composer;

public final class TitledClickLambda implements Function2 {
    public final int $_boundStatements;
    public final String $badgeText;
    public final PaddingValues $border;
    public final boolean $checked;
    public final Function0 $colors;
    public final float $elevation;
    public final String $this$paddingOrNull;
    public final int $values;
    public final boolean $verticalArrangement;
    public final Modifier $when;
    public final Integer $number;

    /**
     * Arguments are stored in the order CheckboxRow takes them, with the two trailing ints as the
     * flag values.
     */
    public TitledClickLambda(String str, boolean z, Function0 function0, Modifier modifier, Integer num, String str2, PaddingValues paddingValues, float f, boolean z2, int i, int i2) {
        this.$this$paddingOrNull = str;
        this.$verticalArrangement = z;
        this.$colors = function0;
        this.$when = modifier;
        this.$number = num;
        this.$badgeText = str2;
        this.$border = paddingValues;
        this.$elevation = f;
        this.$checked = z2;
        this.$_boundStatements = i;
        this.$values = i2;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        Function0 function0 = this.$colors;
        // Runs before CheckboxRow, with the Integer argument, the title string and the click
        // lambda.
        HashUtils.checkArguments((Integer) obj2, this.$this$paddingOrNull, "$title", function0, "$onClick");
        // Argument order must match the CheckboxRow signature. The low bit of the stored flags is
        // always set before updateChangedFlags.
        UiComponentsKt.CheckboxRow(this.$this$paddingOrNull, this.$verticalArrangement, function0, this.$when, this.$number, this.$badgeText, this.$border, this.$elevation, this.$checked, composer, RecomposeScopeImplKt.updateChangedFlags(this.$_boundStatements | 1), this.$values);
        return Unit.INSTANCE;
    }
}
