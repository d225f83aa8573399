// Plain stand-in for MoEngage's internal trigger-campaign store (not served here); only what the merged dispatcher cases call.
package app.campaign2

import android.content.Context
import app.campaign.path.CampaignModule
import app.campaign.path.CampaignPathInfo
import sdk.SdkInstance

internal object CampaignUtils {

    /** Stored campaign paths per module, with the ids still waiting to be processed. */
    class CampaignPathRepository {
        private val paths = HashMap<String, CampaignPathInfo>()
        private val pending = HashMap<CampaignModule, MutableList<String>>()
        private val synced = HashSet<CampaignModule>()

        @Synchronized
        fun getCampaignPath(module: CampaignModule, campaignId: String): CampaignPathInfo? =
            paths[campaignId]?.takeIf { it.campaignModule == module }

        @Synchronized
        fun saveCampaignPath(pathInfo: CampaignPathInfo) {
            paths[pathInfo.campaignId] = pathInfo
        }

        /** The module's stored paths, keyed by campaign id. */
        @Synchronized
        fun getCampaigns(module: CampaignModule): Map<String, CampaignPathInfo> =
            paths.filterValues { it.campaignModule == module }

        @Synchronized
        fun removeCampaignPath(campaignId: String) {
            paths.remove(campaignId)
        }

        @Synchronized
        fun notifySynced(module: CampaignModule) {
            synced.add(module)
        }

        @Synchronized
        fun getPendingIds(module: CampaignModule): List<String> = pending[module]?.toList() ?: emptyList()

        @Synchronized
        fun clearPending(module: CampaignModule) {
            pending.remove(module)
        }
    }

    /** The in-memory copy of the paths being evaluated. */
    class CampaignPathCache {
        private val paths = HashMap<String, CampaignPathInfo>()

        @Synchronized
        fun addCampaignPath(pathInfo: CampaignPathInfo) {
            paths[pathInfo.campaignId] = pathInfo
        }

        @Synchronized
        fun updateExpiry(expiry: Long, campaignId: String) {
            paths[campaignId]?.campaignExpiryTime = expiry
        }
    }

    private val repositories = HashMap<String, CampaignPathRepository>()
    private val caches = HashMap<String, CampaignPathCache>()

    fun getRepository(context: Context, sdkInstance: SdkInstance): CampaignPathRepository = synchronized(repositories) {
        repositories.getOrPut(sdkInstance.instanceMeta.instanceId) { CampaignPathRepository() }
    }

    fun getCampaignCache(context: Context, sdkInstance: SdkInstance): CampaignPathCache = synchronized(caches) {
        caches.getOrPut(sdkInstance.instanceMeta.instanceId) { CampaignPathCache() }
    }
}
