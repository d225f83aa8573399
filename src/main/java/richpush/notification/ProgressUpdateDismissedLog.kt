/*
 * Lazily builds the log line saying a progress update is cancelled because the tagged notification
 * is dismissed, prefixed by the handler's tag.
 */
package richpush.notification

internal class ProgressUpdateDismissedLog(
    private val handler: ActionHandler,
    private val notificationTag: String,
) : () -> String {
    override fun invoke(): String {
        return "${handler.tag} handleProgressUpdateAction() : Notification Tag: $notificationTag is in dismissed state, cancelling the progress update."
    }
}
