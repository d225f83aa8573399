/*
 * Singleton that returns a fixed log prefix for syncing data across all instances.
 */
package app.sync

internal object SyncDataAllInstancesMessage : Function0<String> {
    override fun invoke(): String {
        return "Core_ReportsManager syncDataForAllInstances() : "
    }
}
