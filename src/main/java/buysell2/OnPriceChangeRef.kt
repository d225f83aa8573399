/*
 * On each price text change, this launches a new OnPriceChangeCoroutine in the screen state's
 * scope; earlier launches are not cancelled.
 */
package buysell2

import kotlinx.coroutines.launch

class OnPriceChangeRef(
    private val screenState: BuySellScreenState
) : (String) -> Unit {
    override fun invoke(priceValue: String) {
        screenState.scope.launch(
            block = OnPriceChangeCoroutine(priceValue, screenState)
        )
    }
}
