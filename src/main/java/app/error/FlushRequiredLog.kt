package app.error

import app.model.CampaignEvent

/**
 * Log message for an event that triggers a data flush.
 */
internal class FlushRequiredLog(
    private val eventHandler: EventHandler,
    private val event: CampaignEvent
) : () -> String {
    /**
     * Reads the handler tag and event name each time it is invoked, not when constructed.
     */
    override fun invoke(): String {
        return "${eventHandler.tag} flushIfRequired() : flushing data, event: ${event.eventName}"
    }
}
