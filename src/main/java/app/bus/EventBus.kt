package app.bus

import kotlinx.coroutines.flow.MutableSharedFlow

/** In-app event bus: screens emit events into [events] and observers collect them. */
object EventBus {
    val events = MutableSharedFlow<BusEvent>(extraBufferCapacity = 16)
}

/** Events carried by [EventBus]. */
sealed interface BusEvent {
    /** Asks the observing screens to reload their data. */
    data object Refresh : BusEvent
}
