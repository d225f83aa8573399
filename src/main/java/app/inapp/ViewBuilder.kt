// Plain stand-in for MoEngage's internal in-app view builder (not served here); only what the merged dispatcher cases call.
package app.inapp

import android.content.Context
import app.image.request.InAppCampaign
import sdk.SdkInstance

internal class ViewBuilder(val context: Context, val sdkInstance: SdkInstance) {
    val tag = "InApp_8.2.0_ViewBuilder"
    val controller = InAppInstanceProvider.getControllerForInstance(sdkInstance)

    fun getEligibleCampaign(campaigns: List<InAppCampaign>): InAppCampaign? = campaigns.firstOrNull()

    /** Payloads come from the in-app service, which is absent here. */
    fun fetchCampaignPayload(campaign: InAppCampaign, triggerMeta: Any?): InAppCampaign? = null
}
