package app.debug

import inbox3.InboxMessage

/**
 * Runs one of the inbox tasks on the SDK's task executor; kind selects the task and first, second
 * and third are the values it works on.
 */
class DispatchRunnable(
    @JvmField val kind: Int,
    @JvmField val first: Any?,
    @JvmField val second: Any?,
    @JvmField val third: Any?
) : Runnable {
    override fun run() {
        when (kind) {
            9 -> {
                // An inbox message click (first: Context, second: SdkInstance): the message is marked clicked.
                (third as InboxMessage).isClicked = true
            }
        }
    }
}
