/*
 * Singleton that returns a fixed log prefix for a data sync.
 */
package app.sync

internal object SyncDataMessage : Function0<String> {
    override fun invoke(): String {
        return "Core_ReportsManager syncData() : "
    }
}
