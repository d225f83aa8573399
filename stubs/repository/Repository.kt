// Plain stand-in for the push module's local repository interface (MoEngage PushBase, not served
// here); only the members PushBaseRepository forwards.
package repository

import android.os.Bundle
import app.notification.CampaignPayload

interface Repository {
    fun deleteCampaign(campaignId: String)
    fun getAllPayloads(): List<Bundle>
    fun getCampaignPayload(campaignId: String): CampaignPayload?
    fun getCampaignSyncTime(campaignId: String): Long
    fun getLastShownTag(): String?
    fun getNotificationId(pushPayload: Bundle): Int
    fun getPayloadByCampaign(campaignId: String): Bundle?
    fun insertCampaign(campaignPayload: CampaignPayload): Long
    fun insertNotification(notificationPayload: CampaignPayload, insertTime: Long): Long
    fun isCampaignShown(campaignId: String): Boolean
    fun isPushEnabled(): Boolean
    fun setPushEnabled(enabled: Boolean)
    fun clearData()
}
