/*
 * Builds a background sync log message showing the sync type and trigger point, each rendered
 * through toString when invoked.
 */
package app.sync

import app.report2.SyncMeta

internal class BackgroundSyncTriggerMessage(
    val handler: SyncHandler,
    val syncType: SyncMeta,
    val triggerPoint: SyncTriggerPoint
) : Function0<String> {
    override fun invoke(): String {
        return "Core_SyncHandler scheduleBackgroundSync() : Scheduling background sync, type: " +
            "$syncType, triggerPoint: $triggerPoint"
    }
}
