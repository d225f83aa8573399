package app.events

/** Hands each dispatched event to its handler. */
class EventBus(private val handler: (EventMessage) -> Unit) {
    fun dispatch(event: EventMessage) = handler(event)
}
