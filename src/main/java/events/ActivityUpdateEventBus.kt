package events

import kotlinx.coroutines.flow.MutableSharedFlow

/** Activity changes a screen reports so that activity lists can reload. */
sealed interface ActivityUpdateEvent {
    /** A crypto pack order went through. */
    data object PackPurchased : ActivityUpdateEvent
}

/** App-wide bus for [ActivityUpdateEvent]s; emit suspends until every subscriber has the event. */
object ActivityUpdateEventBus {
    val events = MutableSharedFlow<ActivityUpdateEvent>()
}
