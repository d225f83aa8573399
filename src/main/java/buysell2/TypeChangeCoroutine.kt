/*
 * Sets the order type, then clears the form values in a coroutine launched on the screen scope.
 */
package buysell2

import kotlinx.coroutines.launch
import ui2.OrderType

class TypeChangeCoroutine(
    private val screenState: BuySellScreenState,
    private val type: OrderType
) {
    fun run() {
        screenState.orderType.value = type
        screenState.scope.launch {
            ResetValuesCoroutine(screenState).run()
        }
    }
}
