/*
 * Implements Repository by forwarding every call unchanged to a wrapped Repository. It adds no
 * caching, validation or error handling, so results, nulls and exceptions are exactly those of the
 * delegate. It also holds an SdkInstance and a TAG string that LastShownTagLog uses as a message
 * prefix.
 */
package push.data

import android.os.Bundle
import app.notification.CampaignPayload
import repository.Repository as LocalRepository
import repository.Repository
import sdk.SdkInstance

/**
 * LocalRepository is only an import alias of Repository, so the class both implements and wraps
 * the same interface.
 */
class PushBaseRepository(localRepository: LocalRepository, sdkInstance: SdkInstance) : Repository {
    val TAG: String = "PushBase_8.0.1__PushBaseRepository"
    val localRepository: Repository = localRepository
    val sdkInstance: SdkInstance = sdkInstance

    override fun deleteCampaign(campaignId: String) {
        this.localRepository.deleteCampaign(campaignId)
    }

    override fun getAllPayloads(): List<Bundle> {
        return this.localRepository.getAllPayloads()
    }

    /**
     * Null means whatever it means for the delegate; no default payload is substituted here.
     */
    override fun getCampaignPayload(campaignId: String): CampaignPayload? {
        return this.localRepository.getCampaignPayload(campaignId)
    }

    override fun getCampaignSyncTime(campaignId: String): Long {
        return this.localRepository.getCampaignSyncTime(campaignId)
    }

    override fun getLastShownTag(): String? {
        return this.localRepository.getLastShownTag()
    }

    /**
     * The id comes from the delegate as is; duplicate or missing ids are not checked here.
     */
    override fun getNotificationId(pushPayload: Bundle): Int {
        return this.localRepository.getNotificationId(pushPayload)
    }

    override fun getPayloadByCampaign(campaignId: String): Bundle? {
        return this.localRepository.getPayloadByCampaign(campaignId)
    }

    override fun insertCampaign(campaignPayload: CampaignPayload): Long {
        return this.localRepository.insertCampaign(campaignPayload)
    }

    /**
     * insertTime is passed through unchanged; no current time is substituted.
     */
    override fun insertNotification(notificationPayload: CampaignPayload, insertTime: Long): Long {
        return this.localRepository.insertNotification(notificationPayload, insertTime)
    }

    override fun isCampaignShown(campaignId: String): Boolean {
        return this.localRepository.isCampaignShown(campaignId)
    }

    override fun isPushEnabled(): Boolean {
        return this.localRepository.isPushEnabled()
    }

    override fun setPushEnabled(enabled: Boolean) {
        this.localRepository.setPushEnabled(enabled)
    }

    /**
     * Clearing is left wholly to the delegate, and no state kept in this class is reset.
     */
    override fun clearData() {
        this.localRepository.clearData()
    }
}
