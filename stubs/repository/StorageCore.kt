// Plain stand-in for MoEngage's internal core repository (not served here); only what the merged dispatcher cases call.
package repository

import local.DatabaseAdapter
import remote.RequestWrapper
import sdk.SdkInstance

class StorageCore(val networkRepository: RequestWrapper, val storageRepository: DatabaseAdapter, val sdkInstance: SdkInstance) {
    /** Sync needs the remote config to allow it; the marketing service is absent here. */
    fun isSyncAllowed(): Boolean = sdkInstance.remoteConfig.isAppEnabled

    /** Whether this app version may talk to the marketing service; the same switch. */
    fun isAllowed(): Boolean = isSyncAllowed()

    /** The device's push token as stored; "" until one is stored. */
    class LocalStore(@Volatile var token: String = "")

    private val localStore = LocalStore()

    fun localStore(): LocalStore = localStore

    fun storeToken(token: String) {
        localStore.token = token
    }

    /** A stored token counts as registered only with the marketing service, which is absent here. */
    fun getRegistrationState(): model.AccountViewModel = model.AccountViewModel(localStore.token, false)

    /** The repository's sync switch, as the message syncer reads it. */
    class RepositoryConfig(val isSyncAllowed: Boolean)

    fun getRepositoryConfig(): RepositoryConfig = RepositoryConfig(isSyncAllowed())
}
