package push.actions

import push.model.ActionType

/**
 * An action whose requestCount is -1 for every instance, and toString reports that value.
 */
class RequestNotificationAction(action: ActionType) : Action(action) {
    val requestCount = -1
    override fun toString(): String {
        return "RequestNotificationAction(requestCount=$requestCount)"
    }
}
