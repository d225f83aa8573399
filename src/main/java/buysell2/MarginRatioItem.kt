package buysell2

import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import trade.ui.AmountActionButton
import ui2.NumberUtils

fun MarginRatioItem(viewModel: BuySellScreenState): @Composable LazyItemScope.() -> Unit = {
    // The click handler is rebuilt only when the viewModel instance changes, so recompositions
    // reuse one callback.
    val onMarginClick = remember(viewModel) { MarginSheetFunction(viewModel) }
    // Shows the first value of marginValues rounded to 2 decimal places.
    val value = NumberUtils.roundToDouble(2, viewModel.marginValues.value.first)
    @Suppress("UNCHECKED_CAST")
    AmountActionButton(value, onMarginClick as () -> Unit, Modifier.padding(horizontal = 16.dp))
}
