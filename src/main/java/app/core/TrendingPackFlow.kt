/*
 * A process-wide hot flow where emit suspends for collectors, and events sent with no subscriber
 * are lost.
 */
package app.core

import kotlinx.coroutines.flow.MutableSharedFlow

object TrendingPackFlow {
    val events = MutableSharedFlow<UiEvent>()
    suspend fun emit(response: UiEvent) {
        events.emit(response)
    }
}
