/*
 * Aggregates per-instance remote configuration into the interval and eligibility used for
 * background sync.
 */
package pelrotro

import sdk.SdkInstance

import android.content.Context

import app.factory.ComponentCache

internal object SyncUtils {

    /**
     * Returns the largest syncInterval; for example, 3600000 and 7200000 give 7200000, and an
     * empty map gives 0.
     */
    fun maxSyncInterval(sdkInstances: LinkedHashMap<String, SdkInstance>): Long {
        var maxInterval: Long = 0
        for (sdkInstance in sdkInstances.values) {
            val syncInterval = sdkInstance.remoteConfig.syncConfig.syncInterval
            maxInterval = maxInterval.coerceAtLeast(syncInterval)
        }
        return maxInterval
    }

    /**
     * True only when some SDK-enabled instance's repository reports isAllowed and some instance,
     * not necessarily the same one and not checked for being enabled, has the module enabled.
     */
    fun shouldSync(context: Context, sdkInstances: LinkedHashMap<String, SdkInstance>): Boolean {
        var appVersionIsAllowed = false
        for (sdkInstance in sdkInstances.values) {
            if (!sdkInstance.remoteConfig.isSdkEnabled) {
                continue
            }
            val repositoryComponent = ComponentCache.getRepositoryComponent(context, sdkInstance)
            if (repositoryComponent.isAllowed()) {
                appVersionIsAllowed = true
                break
            }
        }

        var eligibleInstance = false
        for (sdkInstance in sdkInstances.values) {
            eligibleInstance = eligibleInstance or sdkInstance.remoteConfig.moduleConfig.isPelroTroEnabled
        }
        return appVersionIsAllowed && eligibleInstance
    }
}
