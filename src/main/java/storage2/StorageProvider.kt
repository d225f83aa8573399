package storage2

import android.content.Context
import cache.CacheHandler
import database.DbAdapter
import app.storage.encrypted.EncryptedStorageLoader
import local.CollectionUtils
import sdk.SdkInstance
import prefs.Preferences
import repository.StorageHandler

/**
 * manages storage instances across different SDK instances
 *
 * provides thread-safe singleton access to StorageHandler objects using instance ID as the key
 * StorageHandler objects are lazily created
 * encrypted storage is used if configured in the SdkInstance
 */
internal object StorageProvider {

    /**
     * Keyed by instance id, so each SDK instance gets one handler per process. Entries are never
     * removed here.
     */
    private val instanceCache = mutableMapOf<String, StorageHandler>()
    var handler: CacheHandler? = null

    /**
     * gets or creates a StorageHandler for the given SdkInstance
     *
     * creates and caches the storage handler if it doesn't exist for the SDK instance's ID
     * thread safe using synchronized block
     */
    fun getOrCreateStorage(context: Context, sdkInstance: SdkInstance): StorageHandler {
        // Fast path reads without the lock. The lookup is repeated inside the lock so two callers
        // racing on a new id build only one handler.
        var storage = instanceCache[sdkInstance.instanceMeta.instanceId]
        if (storage == null) {
            synchronized(StorageProvider::class.java) {
                storage = instanceCache[sdkInstance.instanceMeta.instanceId]
                if (storage == null) {
                    // One DbAdapter instance is passed to both StorageHandler and CollectionUtils,
                    // so both work through the same adapter.
                    val databaseAdapter = DbAdapter(context, sdkInstance)
                    storage = StorageHandler(
                        preferences = createPreferences(context, sdkInstance),
                        databaseAdapter = databaseAdapter,
                        collectionUtils = CollectionUtils(context, databaseAdapter, sdkInstance),
                    )
                }
                instanceCache[sdkInstance.instanceMeta.instanceId] = storage!!
            }
        }
        return storage!!
    }

    /**
     * creates or loads SharedPreferences for the given SdkInstance
     *
     * if encryption is enabled:
     * loads the encrypted preferences from the registered EncryptedStorageHandler,
     * or wraps null if no handler is registered
     * if encryption is disabled, uses standard SharedPreferences with naming scheme
     * based on instance id (default 'pref_moe', others 'pref_moe_[instance_id]')
     */
    fun createPreferences(context: Context, sdkInstance: SdkInstance): Preferences {
        // With security enabled and no encrypted handler registered, the preferences wrap null
        // instead of falling back to the plain file.
        return if (sdkInstance.initConfig.featureConfig.security.isEnabled) {
            val sharedPreferences =
                EncryptedStorageLoader.handler?.getEncryptedSharedPreference(
                    context,
                    sdkInstance.instanceMeta,
                )
            Preferences(sharedPreferences)
        } else {
            // The file name comes from getPreferenceName, e.g. 'pref_moe' for the default instance
            // and 'pref_moe_abc' for instance id 'abc'.
            val sharedPreferences = context.getSharedPreferences(
                getPreferenceName(sdkInstance.instanceMeta),
                Context.MODE_PRIVATE,
            )
            Preferences(sharedPreferences)
        }
    }
}
