/*
 * Singleton that returns a fixed log message about shutting down the scheduler.
 */
package app.sync

internal object ShutdownPeriodicFlushMessage : Function0<String> {
    override fun invoke(): String {
        return "Core_ReportsManager shutDownPeriodicFlush() : Shutting down scheduler."
    }
}
