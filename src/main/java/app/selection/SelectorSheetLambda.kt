package app.selection

import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import app.coin.composition.composeValue

// Restarts QuantityBottomSheet with the captured arguments.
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
     * The Int passed in is ignored; composeValue runs the sheet in the composer.
     */
    override fun invoke(p1: Composer, p2: Int) = composeValue(p1) { QuantityBottomSheet(
        hasSelection,
        title,
        selectedIndex,
        onSelect,
        onDismiss,
        items as List<QuantityTypeItem>,
        modifier,
        enabled,
        offsetDp,
    )
    }
}
