/*
 * Lazily builds a handleProgressUpdateAction() log line from the handler's tag and the given
 * notification tag.
 */
package richpush.notification

internal class HandleProgressUpdateTagLog(
    private val handler: ActionHandler,
    private val notificationTag: String,
) : () -> String {
    override fun invoke(): String {
        return handler.tag + " handleProgressUpdateAction(): Notification Tag: $notificationTag"
    }
}
