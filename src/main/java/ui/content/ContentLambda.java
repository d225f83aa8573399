/*
 * Composable content lambda that re-runs ButtonRow.render with the key, modifier and loading flag
 * captured at construction whenever the composer invokes it.
 */
package ui.content;

import androidx.compose.runtime.RecomposeScopeImplKt;

import androidx.compose.ui.Modifier;

import app.runtime.Composer;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class ContentLambda implements Function2 {
    public final int composableKey;
    public final Modifier modifier;
    public final boolean isLoading;
    public final int composableChanged;

    public ContentLambda(final int n, final int composableKey, final Modifier modifier, final boolean isLoading) {
        this.modifier = modifier;
        this.isLoading = isLoading;
        this.composableChanged = n;
        this.composableKey = composableKey;
    }

    @Override
    public final Object invoke(final Object o, final Object o2) {
        final Composer composer = (Composer) o;
        ((Integer) o2).intValue();
        // The stored changed flags are ORed with 0x1 and passed through updateChangedFlags. The
        // second invoke argument is unboxed but not used.
        final int yieldIfPending = RecomposeScopeImplKt.updateChangedFlags(this.composableChanged | 0x1);
        ButtonRow.render(yieldIfPending, this.composableKey, composer, this.modifier, this.isLoading);
        return Unit.INSTANCE;
    }
}
