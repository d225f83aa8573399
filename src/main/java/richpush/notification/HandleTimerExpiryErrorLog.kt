/*
 * Lazily builds a handleTimerExpiryAction() log prefix from the handler's tag.
 */
package richpush.notification

internal class HandleTimerExpiryErrorLog(private val handler: ActionHandler) : () -> String {
    override fun invoke(): String {
        return handler.tag + " handleTimerExpiryAction() : "
    }
}
