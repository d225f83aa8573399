/*
 * Function object that builds the log text for a fetchAllMessages call on an uninitialised
 * instance.
 */
package app.inbox

internal class FetchAllMessagesNotInitialised(
    private val helper: InboxHelper,
    private val instanceId: String
) : () -> String {
    override operator fun invoke(): String {
        return "${helper.tag} fetchAllMessages(): Instance not initialised $instanceId"
    }
}
