package buysell2

import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import trade.ui.ActionButton

class FeesSheetButtonItem(private val viewModel: BuySellScreenState) : (LazyItemScope, Composer, Int) -> Unit {
    override fun invoke(item: LazyItemScope, composer: Composer, changed: Int) {
        // Skips the body only when the change flags mark this item unchanged and the composer
        // allows skipping.
        if (!(changed and 0x11 != 16 || !composer.skipping)) {
            composer.skipToGroupEnd()
        } else {
            composer.startReplaceGroup(-436878496)
            val viewModel = this.viewModel
            // The lambda is rebuilt only when the viewModel instance changes or nothing is stored
            // yet, so ActionButton keeps one callback.
            val invalid = composer.changed(viewModel)
            var showFeesSheet = composer.rememberedValue()
            if (invalid || showFeesSheet == Composer.Companion.Empty) {
                // Opens the fees bottom sheet
                showFeesSheet = { viewModel.isFeesSheetVisible.value = true }
                composer.updateRememberedValue(showFeesSheet)
            }
            composer.endReplaceGroup()
            @Suppress("UNCHECKED_CAST")
            ActionButton(
                showFeesSheet as () -> Unit,
                Modifier.padding(horizontal = 16.dp),
                composer,
                48,
                0
            )
        }
    }
}
