// Plain stand-in for MoEngage's internal trigger-path builder (not served here); only what the merged dispatcher cases call.
package app.campaign2

import app.campaign.path.EventNode
import org.json.JSONObject
import sdk.SdkInstance

internal class CampaignPathBuilder(val sdkInstance: SdkInstance) {
    /** Path building belongs to the trigger engine, which is absent here: no nodes. */
    fun buildPath(triggerJson: JSONObject): Set<EventNode> = emptySet()
}
