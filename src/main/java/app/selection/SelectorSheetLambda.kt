package app.selection

import androidx.compose.runtime.Composer
import androidx.compose.runtime.updateChangedFlags
import androidx.compose.ui.Modifier

// Restarts QuantityBottomSheet with the captured arguments and composition flags.
class SelectorSheetLambda(
    @JvmField val hasSelection: Boolean,
    @JvmField val title: String,
    @JvmField val selectedIndex: Int,
    @JvmField val onSelect: (Int) -> Unit,
    @JvmField val onDismiss: () -> Unit,
    @JvmField val items: List<Any>,
    @JvmField val modifier: Modifier,
    @JvmField val enabled: Boolean,
    @JvmField val offsetDp: Float,
    @JvmField val changedFlags: Int,
    @JvmField val defaultFlags: Int
) : Function2<Composer, Int, Unit> {
    /**
     * The Int passed in is ignored. The captured changedFlags, with the lowest bit set, go through
     * updateChangedFlags, and defaultFlags pass on unchanged.
     */
    override fun invoke(p1: Composer, p2: Int) = QuantityBottomSheet(
        hasSelection,
        title,
        selectedIndex,
        onSelect,
        onDismiss,
        items,
        modifier,
        enabled,
        offsetDp,
        p1,
        updateChangedFlags(changedFlags or 1),
        defaultFlags
    )
}
