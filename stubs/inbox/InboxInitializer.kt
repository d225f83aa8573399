// Plain stand-in for MoEngage's internal cards initializer, cards core and its log messages (not served here); only what the merged dispatcher cases call.
package inbox

import android.content.Context
import sdk.SdkInstance

class InboxInitializer(val sdkInstance: SdkInstance) {
    val tag = "CardsCore_InboxInitializer"
}

/** Sync settings of the cards core: [interval] in milliseconds between syncs. */
class SyncConfig(val interval: Long)

/** The cards core: remembers when it last synced. */
class CardsCore(private val config: SyncConfig = SyncConfig(15 * 60 * 1000L)) {
    private var lastSync = 0L

    fun lastSyncTime(): Long = lastSync

    fun syncConfig(): SyncConfig = config

    fun sync() { lastSync = System.currentTimeMillis() }
}

class InboxRetryTask(private val initializer: InboxInitializer) : () -> Any? {
    override fun invoke(): Any? = initializer.tag + " onAppOpen() : sync not required"
}

class InboxErrorTask(private val initializer: InboxInitializer) : () -> Any? {
    override fun invoke(): Any? = initializer.tag + " onAppOpen() : "
}
