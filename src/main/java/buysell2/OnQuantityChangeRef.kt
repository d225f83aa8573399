/*
 * On each quantity text change, this launches a coroutine that runs QuantityChangeCoroutine with
 * the new value.
 */
package buysell2

import kotlinx.coroutines.launch

class OnQuantityChangeRef(private val screenState: BuySellScreenState) : (String) -> Unit {
    override fun invoke(value: String) {
        screenState.scope.launch { QuantityChangeCoroutine(value, screenState).run() }
    }
}
