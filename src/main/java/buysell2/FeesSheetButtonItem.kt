package buysell2

import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import trade.ui.ActionButton

fun FeesSheetButtonItem(viewModel: BuySellScreenState): @Composable LazyItemScope.() -> Unit = {
    // The lambda is rebuilt only when the viewModel instance changes, so ActionButton keeps one
    // callback.
    val showFeesSheet = remember(viewModel) {
        // Opens the fees bottom sheet
        { viewModel.isFeesSheetVisible.value = true }
    }
    ActionButton(showFeesSheet, Modifier.padding(horizontal = 16.dp))
}
