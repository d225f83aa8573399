/*
 * A String callback that launches a ProfitChangeCoroutine run with the value in the state's scope.
 */
package buysell2

import kotlinx.coroutines.launch

class ProfitChangeHandler(private val receiver: BuySellScreenState) : Function1<String, Unit> {
    override fun invoke(value: String) {
        this.receiver.scope.launch { ProfitChangeCoroutine(value, this@ProfitChangeHandler.receiver).run() }
    }
}
