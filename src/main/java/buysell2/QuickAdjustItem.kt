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
    // first two quick buttons step the buy total (profit), the last two the sell total (loss).
    ProfitLossEditor(
        expandState = viewModel.sheetTargetState.value,
        profit = viewModel.buyTotalInput.value.orEmpty(),
        loss = viewModel.sellTotalInput.value.orEmpty(),
        currency = viewModel.getCurrencyCode().orEmpty(),
        decimals = viewModel.getValuePrecision().orZeroInt(),
        onProfitChange = ProfitChangeHandler(viewModel),
        onLossChange = LossChangeHandler(viewModel),
        onCardExpand = {
            viewModel.onMarginClick(listState)
        },
        incrementProfitButton = "+1%" to { viewModel.updateProfit(+1.0, true) },
        decrementProfitButton = "-1%" to { viewModel.updateProfit(-1.0, true) },
        incrementLossButton = "+1%" to { viewModel.updateProfit(+1.0, false) },
        decrementLossButton = "-1%" to { viewModel.updateProfit(-1.0, false) },
        modifier = Modifier.padding(horizontal = 16.dp)
    )
}
