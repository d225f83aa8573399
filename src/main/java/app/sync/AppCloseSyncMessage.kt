/*
 * Supplies a fixed log message prefix for scheduling an app-close sync when invoked.
 */
package app.sync

internal class AppCloseSyncMessage(val handler: SyncHandler) : Function0<String> {
    override fun invoke(): String {
        return "Core_SyncHandler scheduleAppCloseSync() : "
    }
}
