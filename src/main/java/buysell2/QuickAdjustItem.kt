package buysell2

import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import trade.ui.ProfitLossEditor
import app.core.orZeroInt

/**
 * Wires the buy and sell total inputs into the editor's short profit and loss slots.
 */
@Composable fun LazyItemScope.QuickAdjustItem(
    viewModel: BuySellScreenState,
    listState: LazyListState,
) {
    // Null inputs and currency code become empty text and a missing precision becomes zero. The
    // first two quick buttons adjust price, the last two quantity, though the labels repeat.
    ProfitLossEditor(
        mode = viewModel.sheetTargetState.value,
        shortProfitText = viewModel.buyTotalInput.value.orEmpty(),
        shortLossText = viewModel.sellTotalInput.value.orEmpty(),
        currencyCode = viewModel.getCurrencyCode().orEmpty(),
        currencyPrecision = viewModel.getValuePrecision().orZeroInt(),
        onChangeShortProfit = ProfitChangeHandler(viewModel),
        onChangeShortLoss = LossChangeHandler(viewModel),
        onAddLong = {
            viewModel.onMarginClick(listState)
        },
        quickPercent1 = "+1%" to { viewModel.adjustPriceByPercent(+1.0) },
        quickPercent2 = "-1%" to { viewModel.adjustPriceByPercent(-1.0) },
        quickPercent3 = "+1%" to { viewModel.adjustQuantityByPercent(+1.0) },
        quickPercent4 = "-1%" to { viewModel.adjustQuantityByPercent(-1.0) },
        modifier = Modifier.padding(horizontal = 16.dp)
    )
}
