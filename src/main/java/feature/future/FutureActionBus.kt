/*
 * Singleton bus that broadcasts futures actions through one shared flow.
 */
package feature.future

import kotlinx.coroutines.flow.MutableSharedFlow

object FutureActionBus {
    val actionFlow = MutableSharedFlow<FutureAction>()

    /**
     * Suspends until each active collector takes the action; with no collectors the action is
     * dropped.
     */
    suspend fun emitAction(action: FutureAction.UpdatePositions) {
        actionFlow.emit(action)
    }
}
