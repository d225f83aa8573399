/*
 * Registration is lazy and idempotent: an instance id that already has an entry keeps it.
 */
package inbox.ui2

import sdk.SdkInstance

/**
 * Keeps one [CurrencySheetRestart] per SDK instance id.
 */
internal object InboxInstanceManager {

    val instances = mutableMapOf<String, Any?>()
    val instanceRegistry = mutableMapOf<String, CurrencySheetRestart?>()

    internal fun registerInstance(sdkInstance: SdkInstance) {
        // The first check skips the lock when an entry exists. The second check inside the lock
        // makes sure that two racing callers store only one instance.
        if (instanceRegistry[sdkInstance.instanceMeta.instanceId] == null) {
            synchronized(LocalRepositoryDelegate::class.java) {
                val instance = instanceRegistry[sdkInstance.instanceMeta.instanceId] ?: CurrencySheetRestart()
                instanceRegistry[sdkInstance.instanceMeta.instanceId] = instance
            }
        }
    }
}
