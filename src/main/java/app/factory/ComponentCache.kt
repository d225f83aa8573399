/*
 * Keeps at most one instance of each component type per app id, read from
 * sdkInstance.metadata.appId, so repeated calls for the same id return the same object. Every
 * getter follows the same steps: an unlocked map read, then on a miss a block locked on the
 * ComponentCache class, a second read, construction if the entry is still absent, and a store. The
 * repository getter builds its instance from other parts, one of which comes from
 * getAuthorizationHandler, so it relies on that getter's cache. Nothing in this object removes an
 * entry once stored.
 */
package app.factory

import android.content.Context
import app.dispatch2.ActionHandler
import authorization.AuthorizationHandler
import core.ContextValidator
import sdk.SdkInstance
import storage2.PreferenceProvider
import storage2.StorageProvider
import app.sync.DataManager
import repository.StorageCore
import repository.StorageManager
import remote.RequestStore
import remote.RequestWrapper
import local.DatabaseAdapter
import utils.getAppContext

internal object ComponentCache {

    /**
     * Each map is keyed by app id and holds one instance per id; they are plain LinkedHashMaps,
     * and every write to them here happens inside the class lock.
     */
    private val coreModuleCache = LinkedHashMap<String, CoinsLoadedHandler>()

    private val storageComponentCache = LinkedHashMap<String, ActionHandler>()

    private val analyticsComponentCache = LinkedHashMap<String, PreferenceProvider>()

    private val sessionComponentCache = LinkedHashMap<String, StorageManager>()

    private val repositoryComponentCache = LinkedHashMap<String, StorageCore>()

    private val inboxComponentCache = LinkedHashMap<String, WalletScreenState>()

    private val deviceComponentCache = LinkedHashMap<String, DataManager>()

    private val authorizationHandlerCache = LinkedHashMap<String, AuthorizationHandler>()

    /**
     * Filled only by initSyncComponent, and this object has no getter that reads it back.
     */
    private val syncComponentCache = LinkedHashMap<String, ContextValidator>()

    private val advertisingIdComponentCache = LinkedHashMap<String, Any>()

    /**
     * Passes the caller's context unchanged rather than through getAppContext; the cached instance
     * keeps the context and sdkInstance of the call that first built it.
     */
    fun getStorageComponent(context: Context, sdkInstance: SdkInstance): ActionHandler {
        var storageComponent = storageComponentCache[sdkInstance.metadata.appId]
        if (storageComponent == null) {
            // Re-reading inside the lock stops a caller that missed at the same time as another
            // from building a second instance for the same app id.
            synchronized(ComponentCache::class.java) {
                storageComponent = storageComponentCache[sdkInstance.metadata.appId]
                if (storageComponent == null) {
                    storageComponent = ActionHandler(context, sdkInstance)
                }
                // Also runs when the re-read found an entry, writing the same object back, so the
                // map is unchanged in that case.
                storageComponentCache[sdkInstance.metadata.appId] = storageComponent!!
            }
        }
        // Non-null here, because it was either read from the map or just constructed.
        return storageComponent!!
    }

    /**
     * Also called from getRepositoryComponent while the class lock is already held; JVM monitors
     * are reentrant, so that nested lock does not block.
     */
    fun getAuthorizationHandler(
        context: Context,
        sdkInstance: SdkInstance,
    ): AuthorizationHandler {
        var authorizationHandler = authorizationHandlerCache[sdkInstance.metadata.appId]
        if (authorizationHandler == null) {
            synchronized(ComponentCache::class.java) {
                authorizationHandler = authorizationHandlerCache[sdkInstance.metadata.appId]
                if (authorizationHandler == null) {
                    authorizationHandler =
                        AuthorizationHandler(getAppContext(context), sdkInstance)
                }
                authorizationHandlerCache[sdkInstance.metadata.appId] = authorizationHandler!!
            }
        }
        return authorizationHandler!!
    }

    /**
     * Takes no context, and the sdkInstance is used only for its app id key, since the constructor
     * gets no arguments.
     */
    internal fun getSessionComponent(sdkInstance: SdkInstance): StorageManager {
        var sessionComponent = sessionComponentCache[sdkInstance.metadata.appId]
        if (sessionComponent == null) {
            synchronized(ComponentCache::class.java) {
                sessionComponent = sessionComponentCache[sdkInstance.metadata.appId]
                if (sessionComponent == null) {
                    sessionComponent = StorageManager()
                }
                sessionComponentCache[sdkInstance.metadata.appId] = sessionComponent!!
            }
        }
        return sessionComponent!!
    }

    internal fun getAnalyticsComponent(sdkInstance: SdkInstance): PreferenceProvider {
        var analyticsComponent = analyticsComponentCache[sdkInstance.metadata.appId]
        if (analyticsComponent == null) {
            synchronized(ComponentCache::class.java) {
                analyticsComponent = analyticsComponentCache[sdkInstance.metadata.appId]
                if (analyticsComponent == null) {
                    analyticsComponent = PreferenceProvider()
                }
                analyticsComponentCache[sdkInstance.metadata.appId] = analyticsComponent!!
            }
        }
        return analyticsComponent!!
    }

    /**
     * The instance is built with the sdkInstance of the first call for an app id, and later calls
     * with other instances sharing that id get it unchanged.
     */
    internal fun getCoreModule(sdkInstance: SdkInstance): CoinsLoadedHandler {
        var coreModule = coreModuleCache[sdkInstance.metadata.appId]
        if (coreModule == null) {
            synchronized(ComponentCache::class.java) {
                coreModule = coreModuleCache[sdkInstance.metadata.appId]
                if (coreModule == null) {
                    coreModule = CoinsLoadedHandler(sdkInstance)
                }
                coreModuleCache[sdkInstance.metadata.appId] = coreModule!!
            }
        }
        return coreModule!!
    }

    /**
     * Wraps the context with getAppContext before building, as the authorization and sync paths
     * do.
     */
    fun getInboxComponent(context: Context, sdkInstance: SdkInstance): WalletScreenState {
        var coreInboxComponent = inboxComponentCache[sdkInstance.metadata.appId]
        if (coreInboxComponent == null) {
            synchronized(ComponentCache::class.java) {
                coreInboxComponent = inboxComponentCache[sdkInstance.metadata.appId]
                if (coreInboxComponent == null) {
                    coreInboxComponent = WalletScreenState(getAppContext(context), sdkInstance)
                }
                inboxComponentCache[sdkInstance.metadata.appId] = coreInboxComponent!!
            }
        }
        return coreInboxComponent!!
    }

    /**
     * Like getCoreModule, the constructor receives only the sdkInstance.
     */
    fun getDeviceComponent(sdkInstance: SdkInstance): DataManager {
        var deviceComponent: DataManager? = deviceComponentCache[sdkInstance.metadata.appId]
        if (deviceComponent == null) {
            synchronized(ComponentCache::class.java) {
                deviceComponent = deviceComponentCache[sdkInstance.metadata.appId]
                if (deviceComponent == null) {
                    deviceComponent =
                        DataManager(
                            sdkInstance,
                        )
                }
                deviceComponentCache[sdkInstance.metadata.appId] = deviceComponent!!
            }
        }
        return deviceComponent!!
    }

    /**
     * On a miss, builds a chain: a RequestStore using the shared authorization handler, wrapped by
     * RequestWrapper, plus a DatabaseAdapter over the storage from StorageProvider, combined into
     * one StorageCore.
     */
    fun getRepositoryComponent(context: Context, sdkInstance: SdkInstance): StorageCore {
        // Computed before the lookup, so it runs on every call, cache hits included.
        val sdkContext = getAppContext(context)

        var repositoryComponent: StorageCore? = repositoryComponentCache[sdkInstance.metadata.appId]
        if (repositoryComponent == null) {
            synchronized(ComponentCache::class.java) {
                repositoryComponent = repositoryComponentCache[sdkInstance.metadata.appId]
                if (repositoryComponent == null) {

                    // Reuses or creates the authorization handler cached for this app id, so the
                    // repository shares it with other callers of getAuthorizationHandler.
                    val authorizationHandler = getAuthorizationHandler(sdkContext, sdkInstance)
                    val remoteRepository = RequestStore(sdkInstance, authorizationHandler)
                    val networkRepository = RequestWrapper(remoteRepository)
                    // Reached only when the repository is missing, so a cached repository keeps
                    // the storage it was first built with.
                    val database = StorageProvider.getOrCreateStorage(sdkContext, sdkInstance)
                    val storageRepository = DatabaseAdapter(sdkContext, database, sdkInstance)

                    // Network side first, storage side second, then the sdkInstance, matching the
                    // constructor order.
                    repositoryComponent = StorageCore(networkRepository, storageRepository, sdkInstance)
                }
                repositoryComponentCache[sdkInstance.metadata.appId] = repositoryComponent!!
            }
        }
        return repositoryComponent!!
    }

    /**
     * Makes sure a ContextValidator exists for the app id and returns nothing.
     */
    fun initSyncComponent(context: Context, sdkInstance: SdkInstance) {
        if (syncComponentCache[sdkInstance.metadata.appId] == null) {
            synchronized(ComponentCache::class.java) {
                // The elvis keeps any entry stored by another caller between the unlocked check
                // and the lock, so an existing instance is never replaced.
                syncComponentCache[sdkInstance.metadata.appId] =
                    syncComponentCache[sdkInstance.metadata.appId]
                        ?: ContextValidator(
                            getAppContext(context),
                            sdkInstance,
                        )
            }
        }
    }
}
