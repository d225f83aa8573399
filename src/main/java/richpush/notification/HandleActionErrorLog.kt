/*
 * Lazily builds a handleAction() log prefix from the handler's tag, ending in a colon.
 */
package richpush.notification

internal class HandleActionErrorLog(private val handler: ActionHandler) : () -> String {
    override fun invoke(): String {
        return "${handler.tag} handleAction() : "
    }
}
