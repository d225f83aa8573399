/*
 * Function object that builds the log text for a fetchMessagesByTag call on an uninitialised
 * instance, prefixed with the tag.
 */
package app.inbox

internal class FetchMessagesByTagNotInitialised(
    private val helper: InboxHelper,
    private val instanceId: String
) : () -> String {
    override operator fun invoke(): String {
        return "${helper.tag} fetchMessagesByTag() : Instance not initialised $instanceId"
    }
}
