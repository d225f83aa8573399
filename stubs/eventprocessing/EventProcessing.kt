// Plain stand-in for the Facebook SDK's internal event processor and persister (not public in the served facebook-core 16.3.0); only what the merged dispatcher cases call.
package eventprocessing

object EventProcessor

object EventPersister {
    enum class EventType { MOBILE_INSTALL_EVENT, CUSTOM_APP_EVENTS }

    /** Events kept per type and application id; nothing is sent from here. */
    val stored = HashMap<String, MutableList<Any?>>()

    fun flush(type: EventType, applicationId: String, events: List<Any?>) {
        stored.getOrPut(type.name + ":" + applicationId) { ArrayList() }.addAll(events)
    }
}
