/*
 * Click callback that launches OnMarkClickCoroutine in the screen state's scope.
 */
package buysell2

import kotlinx.coroutines.launch

class OnMarkClickRef(private val screenState: BuySellScreenState) : () -> Unit {
    override fun invoke() {
        screenState.scope.launch(block = OnMarkClickCoroutine(screenState))
    }
}
