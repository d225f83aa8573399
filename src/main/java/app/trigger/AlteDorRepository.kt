/*
 * Implements CampaignRepository by handing every override straight to the local repository, and
 * adds two methods that convert between stored CampaignEntity rows and CampaignPathInfo objects.
 * Reading fetches a module's entities and rebuilds each campaign's event nodes from its stored
 * JSON path through CampaignNode. Saving turns a path info back into JSON and then updates the row
 * if the campaign id exists or inserts it if not. Both conversion methods catch any Throwable and
 * only log it, so callers get an empty list or a silent no-op on failure.
 */
package app.trigger

import app.campaign.entity.CampaignEntity
import app.campaign.path.CampaignModule
import app.campaign.path.CampaignPathInfo
import app.campaign2.CampaignNode
import app.campaign3.CampaignRepository
import app.campaign3.LocalRepository
import sdk.SdkInstance
import org.json.JSONObject

/**
 * Repository for trigger evaluator module.
 */
class AlteDorRepository(
    private val sdkInstance: SdkInstance,
    private val localRepository: LocalRepository
) : CampaignRepository {

    /**
     * Prefix put on every log message written by this class.
     */
    private val logTag = "AlteDor_1.0.0_AlteDorRepository"

    /**
     * Because the try block wraps the whole loop, one entity that fails to parse makes the call
     * return an empty list rather than the campaigns parsed so far.
     */
    fun getActiveCampaignPaths(module: CampaignModule): List<CampaignPathInfo> {
        try {
            sdkInstance.logger.log {
                "$logTag getActiveCampaignsPathInfo() : module = $module"
            }
            val activeCampaignPaths = getCampaigns(module)
            val updatedActiveCampaign = arrayListOf<CampaignPathInfo>()
            // A new CampaignNode is created on each call and is used only within it.
            val eventNodeProcessor = CampaignNode(sdkInstance)

            // Rebuild the event nodes of each stored campaign from its JSON path
            activeCampaignPaths.forEach {
                val eventPaths = eventNodeProcessor.jsonToEventNodes(it.campaignPath)
                // CampaignPathInfo takes module before campaignId and expiryTime before
                // primaryEventTime, which differs from CampaignEntity, so these positional
                // arguments must follow this constructor's own order.
                updatedActiveCampaign.add(
                    CampaignPathInfo(
                        it.module,
                        it.campaignId,
                        it.expiryTime,
                        eventPaths,
                        it.primaryEventTime,
                        it.allowedDuration,
                        it.payload,
                        it.lastUpdatedTime
                    )
                )
            }
            sdkInstance.logger.log {
                "$logTag getActiveCampaignsPathInfo() : activeCampaignPaths = $updatedActiveCampaign"
            }
            return updatedActiveCampaign
        } catch (e: Throwable) {
            sdkInstance.logger.log(1, e) {
                "$logTag getActiveCampaignsPathInfo() : "
            }
        }
        // Reached only when an exception was caught above.
        return emptyList()
    }

    fun saveCampaignForModule2(campaignPathInfo: CampaignPathInfo) {
        try {
            sdkInstance.logger.log {
                "$logTag saveCampaignForModule() : pathInfo = $campaignPathInfo"
            }

            val eventNodeProcessor = CampaignNode(sdkInstance)

            val eventPaths: JSONObject = eventNodeProcessor.campaignPathToJson(campaignPathInfo)
            // CampaignEntity takes campaignId before module and primaryEventTime before
            // expiryTime, so keep this argument order when editing.
            val updateInfo = CampaignEntity(
                campaignPathInfo.campaignId,
                campaignPathInfo.module,
                eventPaths,
                campaignPathInfo.primaryEventTime,
                campaignPathInfo.expiryTime,
                campaignPathInfo.allowedDuration,
                campaignPathInfo.payload,
                campaignPathInfo.lastUpdatedTime
            )
            // Upsert by id: for example, an id already stored goes to updateCampaign, and a new id
            // goes to saveCampaign.
            if (hasCampaign(updateInfo.campaignId)) {
                updateCampaign(updateInfo)
            } else {
                saveCampaign(updateInfo)
            }
        } catch (e: Throwable) {
            // The failure is only logged, so the caller cannot tell whether the campaign was
            // stored.
            sdkInstance.logger.log(1, e) {
                "$logTag saveCampaignForModule() : "
            }
        }
    }

    /**
     * This and each override below forward directly to localRepository without logging or
     * catching, so storage exceptions reach the caller, unlike the two conversion methods above.
     */
    override fun hasCampaign(campaignId: String): Boolean {
        return localRepository.hasCampaign(campaignId)
    }

    override fun saveCampaign(campaignEntity: CampaignEntity) {
        localRepository.saveCampaign(campaignEntity)
    }

    override fun getCampaignIds(module: CampaignModule): List<Int> {
        return localRepository.getCampaignIds(module)
    }

    override fun updateCampaignTime(expiry: Long, campaignId: String) {
        localRepository.updateCampaignTime(expiry, campaignId)
    }

    override fun getCampaigns(module: CampaignModule): List<CampaignEntity> {
        return localRepository.getCampaigns(module)
    }

    override fun removeOldCampaigns(expiryTime: Int) {
        localRepository.removeOldCampaigns(expiryTime)
    }

    override fun updateCampaign(campaignEntity: CampaignEntity) {
        localRepository.updateCampaign(campaignEntity)
    }

    override fun getCampaignCount(): Int {
        return localRepository.getCampaignCount()
    }

    override fun deleteCampaignsForModule(module: CampaignModule) {
        localRepository.deleteCampaignsForModule(module)
    }

    override fun deleteCampaign(campaignId: String) {
        localRepository.deleteCampaign(campaignId)
    }


}
