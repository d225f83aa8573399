package app.campaign2

import app.campaign.path.CampaignPathInfo
import android.content.Context
import app.campaign.path.CampaignModule
import sdk.SdkInstance

/**
 * One trigger-evaluation session: the SDK instance, its application context and the campaign
 * module whose paths it evaluates. The log lambdas of this package read its tag.
 */
internal class SdkSession(
    val context: Context,
    val sdkInstance: SdkInstance,
    val campaignModule: CampaignModule,
) {
    val tag = "AlteDor_1.0.0_CampaignHandler"

    /** The module's stored paths; the same store for every session of this instance. */
    val repository: CampaignUtils.CampaignPathRepository
        get() = CampaignUtils.getRepository(context, sdkInstance)

    /** Told which module finished processing its pending campaigns. */
    var syncListener: CampaignSyncListener = CampaignSyncListener {}

    /** Drops the stored path of a campaign that is no longer active. */
    fun removeCampaign(pathInfo: CampaignPathInfo) {
        repository.removeCampaignPath(pathInfo.campaignId)
    }

    fun onSyncComplete() {
        syncListener.onProcessed(campaignModule)
    }

    fun interface CampaignSyncListener {
        fun onProcessed(module: CampaignModule)
    }
}
