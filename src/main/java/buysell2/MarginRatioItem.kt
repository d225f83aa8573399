package buysell2

import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import trade.ui.AmountActionButton
import ui2.NumberUtils

class MarginRatioItem(private val viewModel: BuySellScreenState) : (LazyItemScope, Composer, Int) -> Unit {
    override fun invoke(item: LazyItemScope, composer: Composer, changed: Int) {
        // Skips the body only when the change flags mark this item unchanged and the composer
        // allows skipping; otherwise it recomposes.
        if (!(changed and 0x11 != 16 || !composer.skipping)) {
            composer.skipToGroupEnd()
        } else {
            composer.startReplaceGroup(-436889726)
            val viewModel = this.viewModel
            // The click handler is rebuilt only when the viewModel instance changes or nothing is
            // stored yet, so recompositions reuse one callback.
            val invalid = composer.changed(viewModel)
            var onMarginClick = composer.rememberedValue()
            if (invalid || onMarginClick == Composer.Companion.Empty) {
                onMarginClick = MarginSheetFunction(viewModel)
                composer.updateRememberedValue(onMarginClick)
            }
            composer.endReplaceGroup()
            // Shows the first value of marginValues rounded to 2 decimal places.
            val value = NumberUtils.roundToDouble(2, viewModel.marginValues.value.first)
            @Suppress("UNCHECKED_CAST")
            AmountActionButton(
                value,
                onMarginClick as () -> Unit,
                Modifier.padding(horizontal = 16.dp),
                composer,
                384,
                0
            )
        }
    }
}
