package app.events

/** One event passed through an EventBus. */
class EventMessage
