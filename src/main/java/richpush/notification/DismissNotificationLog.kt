/*
 * Lazily builds a log message for dismissNotification() from the handler's tag plus the given
 * notification tag and template name.
 */
package richpush.notification

internal class DismissNotificationLog(
    private val handler: ActionHandler,
    private val notificationTag: String,
    private val templateName: String,
) : () -> String {
    override fun invoke(): String {
        return handler.tag +
            " dismissNotification() : notificationTag: $notificationTag, templateName: $templateName"
    }
}
