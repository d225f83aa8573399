/*
 * Lazily builds a handleAction() log line naming the handler's tag and payload.
 */
package richpush.notification

internal class HandleActionLog(private val handler: ActionHandler) : () -> String {
    override fun invoke(): String {
        return "${handler.tag} handleAction(): will process ${handler.payload}"
    }
}
