/*
 * Builds the tagged log prefix used when queueing an inbox click fails.
 */
package app.inbox

internal class TrackMessageClickedLog(private val helper: InboxHelper) : () -> String {
    override operator fun invoke(): String {
        return "${helper.tag} trackMessageClicked() : "
    }
}
