/*
 * A composable lambda object that, when invoked with a composer and an Integer, checks the title
 * and selection callback and then draws an appearance option from its stored resource id, title,
 * enabled state and modifier.
 */
package app.profile.appearance;

import androidx.compose.runtime.RecomposeScopeImplKt;

import app.logging.CloseCallback;

import androidx.compose.ui.Modifier;

import androidx.compose.runtime.Composer;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class SelectableTitleContent implements Function2 {
    public final int titleRes;
    public final String title;
    public final boolean enabled;
    public final Function0 onSelect;
    public final Modifier modifier;
    public final int flags;
    public final int changedFlags;

    /**
     * Parameters come in a different order from the fields: titleRes, flags, changedFlags,
     * modifier, title, onSelect, enabled.
     */
    public SelectableTitleContent(int titleRes, int flags, int changedFlags, Modifier modifier, String title, Function0 onSelect, boolean enabled) {
        this.titleRes = titleRes;
        this.title = title;
        this.enabled = enabled;
        this.onSelect = onSelect;
        this.modifier = modifier;
        this.flags = flags;
        this.changedFlags = changedFlags;
    }

    @Override public Object invoke(Object composerObj, Object changedInt) {
        // The Integer argument reaches only this check, never AppearanceOption.
        CloseCallback.checkArguments((Integer) changedInt, title, "$title", onSelect, "$onSelect");
        // Sets the low bit of flags before updateChangedFlags. changedFlags is passed through
        // unchanged.
        AppearanceSheetKt.AppearanceOption(titleRes, title, enabled, onSelect, modifier, (Composer) composerObj, RecomposeScopeImplKt.updateChangedFlags(this.flags | 1), changedFlags);
        return Unit.INSTANCE;
    }
}
