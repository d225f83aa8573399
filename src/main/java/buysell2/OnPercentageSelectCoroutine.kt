/*
 * Stores the chosen percentage before launching quantityPercentageUpdate in the state's scope, so
 * the update starts after the new value is set.
 */
package buysell2

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

class OnPercentageSelectCoroutine(val state: BuySellScreenState, val percentage: Int) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(coroutineScope: CoroutineScope) {
        state.percentageSelected.intValue = percentage
        state.scope.launch { state.quantityPercentageUpdate() }
    }
}
