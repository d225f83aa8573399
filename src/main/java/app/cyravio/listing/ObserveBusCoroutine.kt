/*
 * Reloads the user's packs on every Refresh bus event. collectLatest cancels the block still
 * running for an earlier event when a new one arrives. run suspends while collecting.
 */
package app.cyravio.listing

import app.bus.BusEvent
import app.bus.EventBus
import kotlin.coroutines.coroutineContext
import kotlinx.coroutines.ensureActive
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.filterIsInstance

class ObserveBusCoroutine(private val viewModel: CryptoPackListViewModel) {
    suspend fun run() {
        EventBus.events
            .asSharedFlow()
            .filterIsInstance<BusEvent.Refresh>()
            .collectLatest { event ->
                coroutineContext.ensureActive()
                viewModel.loadMyPacks()
            }
    }
}
