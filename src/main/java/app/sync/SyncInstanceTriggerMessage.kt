/*
 * Builds a log message naming the instance id, read from the given SDK instance's meta each time
 * it is invoked.
 */
package app.sync

import sdk.SdkInstance

internal class SyncInstanceTriggerMessage(val instanceContext: SdkInstance) : Function0<String> {
    override fun invoke(): String {
        return "Core_ReportsManager syncDataForAllInstances() : Triggering sync for instance: " +
            instanceContext.instanceMeta.instanceId
    }
}
