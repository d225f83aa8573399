/*
 * Builds a log message for scheduling a background sync, with the given type string appended.
 */
package app.sync

internal class BackgroundSyncMessage(val handler: SyncHandler, val type: String) : Function0<String> {
    override fun invoke(): String {
        return "Core_SyncHandler scheduleBackgroundSync() : Scheduling background sync, type: " +
            type
    }
}
