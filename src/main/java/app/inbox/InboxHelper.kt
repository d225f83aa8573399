/*
 * Passes an inbox message click to the SDK instance registered for the app id, running it on that
 * instance's task executor.
 */
package app.inbox

import android.content.Context
import app.debug.DispatchRunnable
import app.factory.InstanceManager
import inbox3.InboxMessage

class InboxHelper {

    val tag = "InboxCore_3.0.1_MoEInboxHelper"

    companion object {
        var instance: InboxHelper? = null
    }

    fun showInboxMessage(context: Context, inboxMessage: InboxMessage, appId: String) {
        // An unknown app id makes the call return silently.
        val sdkInstance = InstanceManager.getInstance(appId) ?: return
        try {
            // 9 selects the inbox click handling task
            sdkInstance.taskExecutor.execute(
                DispatchRunnable(9, context, sdkInstance, inboxMessage)
            )
        } catch (e: Exception) {
            // Errors while queueing are logged, not rethrown.
            sdkInstance.logger.log(1, e, TrackMessageClickedLog(this))
        }
    }
}
