/*
 * Waits 500 ms and then runs the validation for the current mode.
 */
package app.buysell

import kotlinx.coroutines.delay

suspend fun validateAmountCoroutine(screenState: BuySellScreenState) {
    // delay is cancellable, so if this coroutine is cancelled during the wait, no validation runs.
    delay(500L)
    if (screenState.isBuy) {
        screenState.validateBuyAmount()
    } else {
        screenState.validateSellAmount()
    }
}
