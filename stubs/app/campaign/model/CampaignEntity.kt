// Plain stand-in for the trigger module's stored campaign row (MoEngage trigger evaluator, not
// served here): the fields CampaignEntityMapper writes to and reads from its columns.
package app.campaign.model

import app.campaign.path.CampaignModule
import app.model.CampaignEvent
import org.json.JSONObject

internal data class CampaignEntity(
    val campaignId: String,
    val module: CampaignModule,
    val campaignPath: JSONObject,
    val primaryEventTime: Long,
    val campaignExpiryTime: Long,
    val timeForSecondaryEvent: Long,
    val jobId: Int,
    val primaryEvent: CampaignEvent?,
)
