/*
 * Lazily builds a fixed handleProgressUpdateAction() log line, varied only by the handler's tag.
 */
package richpush.notification

internal class HandleProgressUpdateLog(private val handler: ActionHandler) : () -> String {
    override fun invoke(): String {
        return "${handler.tag} handleProgressUpdateAction() : will update progress value in the notification"
    }
}
