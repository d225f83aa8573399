/*
 * Turns an order-type callback into a coroutine launched in the screen state's scope, so the
 * caller returns at once while TypeChangeCoroutine handles that value.
 */
package buysell2

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import ui2.OrderType

// Bound reference to BuySellScreenState.onTypeChange.
class TypeChangeRef(
    viewModel: BuySellScreenState,
) : (OrderType) -> Unit {
    private val scope: CoroutineScope = viewModel.scope
    private val viewModel: BuySellScreenState = viewModel
    override operator fun invoke(value: OrderType) {
        scope.launch { TypeChangeCoroutine(viewModel, value).run() }
    }
}
