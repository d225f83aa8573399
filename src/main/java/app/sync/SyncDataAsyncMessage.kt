/*
 * Singleton that returns a fixed log prefix for asynchronous data sync.
 */
package app.sync

internal object SyncDataAsyncMessage : Function0<String> {
    override fun invoke(): String {
        return "Core_ReportsManager syncDataAsync() : "
    }
}
