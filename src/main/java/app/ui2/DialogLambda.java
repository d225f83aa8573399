/*
 * Adapts two composable calls to a Kotlin Function2 that is invoked with a Composer and an
 * Integer. Each constructor fixes kind: kind 0 calls FilterState.ResetApplyButtons and kind 1
 * calls ButtonsKt.TitleIconButton. Both pass on the values captured at construction. The Integer
 * argument only goes to a check call, while the stored $deprecated and $super values are what
 * reach the composable as flags.
 */
package app.ui2;

import androidx.compose.runtime.RecomposeScopeImplKt;

import androidx.compose.ui.Modifier;
import analytics.AnalyticsType;

import app.banner.ButtonsKt;
import app.banner.TabSize;

import app.checks.HashUtils;



import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

import compose.Composer;

public final class DialogLambda implements Function2 {
    public final int kind;
    public final boolean $con;
    public final int $deprecated;
    public final boolean $isExpanded;
    public final Modifier $modifier;
    public final int $super;
    public final Function0 $this;
    /**
     * Typed Object because it holds a Function0 for kind 0 and a TabSize for kind 1. invoke casts
     * it back by kind, so kind and the content of this field must match.
     */
    public final Object $title;
    public final String $text;

    /**
     * Kind 0: i and i2 become $deprecated and $super, and function0 and function02 become the two
     * lambdas, labelled $onReset and $onApply at the check call.
     */
    public DialogLambda(int i, int i2, Modifier modifier, String str, Function0 function0, Function0 function02, boolean z, boolean z2) {
        this.kind = 0;
        this.$this = function0;
        this.$title = function02;
        this.$con = z;
        this.$modifier = modifier;
        this.$isExpanded = z2;
        this.$text = str;
        this.$deprecated = i;
        this.$super = i2;
    }

    /**
     * Kind 1: the string is the title and function0 the click lambda, labelled $title and $onClick
     * at the check call.
     */
    public DialogLambda(String str, Function0 function0, Modifier modifier, TabSize tabSize, boolean z, boolean z2, int i, int i2) {
        this.kind = 1;
        this.$text = str;
        this.$this = function0;
        this.$modifier = modifier;
        this.$title = tabSize;
        this.$con = z;
        this.$isExpanded = z2;
        this.$deprecated = i;
        this.$super = i2;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        switch (this.kind) {
            case 0:
                Composer composer = (Composer) obj;
                Function0 function0 = (Function0) this.$title;
                // Passed the Integer argument and both lambdas with their labels before the
                // composable is called.
                HashUtils.checkParameters((Integer) obj2, this.$this, "$onReset", function0, "$onApply");
                // The low bit of the stored flags is always set before they go through
                // updateChangedFlags. Kind 1 does the same.
                FilterState.ResetApplyButtons(RecomposeScopeImplKt.updateChangedFlags(this.$deprecated | 1), this.$super, composer, this.$modifier, this.$text, this.$this, function0, this.$con, this.$isExpanded);
                return Unit.INSTANCE;
            default:
                Composer composer2 = (Composer) obj;
                AnalyticsType.checkArguments((Integer) obj2, this.$text, "$title", this.$this, "$onClick");
                // Unlike kind 0, the Composer goes after the captured values here, followed by the
                // two flag values, matching TitleIconButton's parameter order.
                ButtonsKt.TitleIconButton(this.$text, this.$this, this.$modifier, (TabSize) this.$title, this.$con, this.$isExpanded, composer2, RecomposeScopeImplKt.updateChangedFlags(this.$deprecated | 1), this.$super);
                return Unit.INSTANCE;
        }
    }
}
