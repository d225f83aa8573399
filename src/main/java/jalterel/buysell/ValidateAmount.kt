/*
 * Waits 500 ms, then revalidates by side: buy calls updateValidation, sell calls
 * updateErrorMessage.
 */
package jalterel.buysell

import kotlinx.coroutines.delay
import ui2.OrderSide

internal suspend fun validateAmount(marketState: OrderViewModel) {
    delay(500)
    when (marketState.side) {
        is OrderSide.Buy -> {
            marketState.updateValidation()
        }

        is OrderSide.Sell -> {
            marketState.updateErrorMessage()
        }
    }
}
