// Plain stand-in for MoEngage's internal core repository (not served here); only what the merged dispatcher cases call.
package repository

import local.DatabaseAdapter
import remote.RequestWrapper
import sdk.SdkInstance

class StorageCore(val networkRepository: RequestWrapper, val storageRepository: DatabaseAdapter, val sdkInstance: SdkInstance) {
    /** Sync needs the remote config to allow it; the marketing service is absent here. */
    fun isSyncAllowed(): Boolean = sdkInstance.remoteConfig.isAppEnabled
}
