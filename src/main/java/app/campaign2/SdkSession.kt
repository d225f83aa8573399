package app.campaign2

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
}
