/*
 * Listens on the shared TrendingPackFlow event stream for FutureDowntime events and sets the
 * downtime flag in the view model's filter state. invoke suspends for as long as the collection
 * runs.
 */
package feature.future

import app.core.TrendingPackFlow
import app.core.UiEvent
import kotlin.coroutines.coroutineContext
import kotlinx.coroutines.ensureActive
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.filter
import kotlinx.coroutines.flow.update

class ListenDowntimeCoroutine(private val viewModel: FutureMasterViewModel) {
    suspend fun invoke() {
        TrendingPackFlow.events
            .asSharedFlow()
            .filter { it is UiEvent.FutureDowntime }
            .collectLatest {
                // collectLatest cancels the previous block when a new event arrives, and this
                // check stops a cancelled block before it writes.
                coroutineContext.ensureActive()
                viewModel.filterState.update { state ->
                    state.copy(isDowntime = true)
                }
            }
    }
}
