/*
 * Caches one PelroTroController and one CampaignRepository per app id, creating each on first
 * request. Both lookups read their map without a lock. On a miss they check again inside a lock on
 * the registry class before inserting, so racing callers for one app id get the same object.
 * Entries are never removed.
 */
package pelrotro

import sdk.SdkInstance

import android.content.Context

import app.factory.ComponentCache

import repository.CampaignRepository

import remote.ApiManager
import inbox.remote.CampaignRemoteRepository

import storage2.StorageProvider

import sync2.DefaultMessageSyncer

import utils.appContext

internal object ControllerRegistry {

    /**
     * Keyed by appConfig.appId, so instances with the same app id share one controller.
     */
    private val controllers = LinkedHashMap<String, PelroTroController>()
    private val handlers = LinkedHashMap<String, CampaignRepository>()

    fun controllerFor(sdkInstance: SdkInstance) = controllers[sdkInstance.appConfig.appId]
        ?: synchronized(ControllerRegistry::class.java) {
            controllers[sdkInstance.appConfig.appId] ?: PelroTroController(sdkInstance).also {
                controllers[sdkInstance.appConfig.appId] = it
            }
        }

    fun handlerFor(context: Context, sdkInstance: SdkInstance): CampaignRepository {
        val applicationContext = context.appContext()
        return handlers[sdkInstance.appConfig.appId]
            ?: synchronized(ControllerRegistry::class.java) {
                // Wiring: local storage feeds the syncer, and the authorization handler feeds the
                // API manager, which feeds the remote repository. The syncer and the remote
                // repository then make up the cached repository.
                handlers[sdkInstance.appConfig.appId] ?: run {
                    val localRepository = StorageProvider.getOrCreateStorage(
                        applicationContext,
                        sdkInstance,
                    )
                    val syncer = DefaultMessageSyncer(applicationContext, localRepository, sdkInstance)
                    val authorizationHandler = ComponentCache.getAuthorizationHandler(
                        applicationContext,
                        sdkInstance,
                    )
                    val apiManager = ApiManager(sdkInstance, authorizationHandler)
                    val remoteRepository = CampaignRemoteRepository(sdkInstance, apiManager)
                    CampaignRepository(syncer, remoteRepository, sdkInstance)
                }.also {
                    handlers[sdkInstance.appConfig.appId] = it
                }
            }
    }
}
