/*
 * Percentage callback that starts a new OnPercentageSelectCoroutine with the selected value in the
 * screen state's scope on each call.
 */
package buysell2

import kotlinx.coroutines.launch

class OnPercentageSelectRef(private val screenState: BuySellScreenState) : (Int) -> Unit {
    override fun invoke(percentage: Int) {
        screenState.scope.launch(
            block = OnPercentageSelectCoroutine(screenState, percentage)
        )
    }
}
