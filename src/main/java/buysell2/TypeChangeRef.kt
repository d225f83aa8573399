package buysell2

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import ui2.TradeType

// Bound reference to FBuySellScreenState.onTypeChange.
class TypeChangeRef(
    viewModel: FBuySellScreenState,
) : (TradeType) -> Unit {
    private val scope: CoroutineScope = viewModel.scope
    private val viewModel: FBuySellScreenState = viewModel
    override operator fun invoke(value: TradeType) {
        // The type change runs in viewModel.scope after invoke has already returned.
        scope.launch { changeOrderType(value, viewModel) }
    }
}
