/*
 * Turns a tab-index callback into a coroutine launched in the screen state's scope, so the caller
 * returns at once while TradeBookTabCoroutine handles that index.
 */
package buysell2

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

// Bound reference to BuySellScreenState.onTradeBookTabSelected.
class TradeBookTabSelectedRef(
    viewModel: BuySellScreenState,
) : (Int) -> Unit {
    private val scope: CoroutineScope = viewModel.scope
    private val viewModel: BuySellScreenState = viewModel
    override operator fun invoke(index: Int) {
        scope.launch { TradeBookTabCoroutine(viewModel, index).run() }
    }
}
