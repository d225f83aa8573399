// Stand-in for the marketing SDK's trigger-path node processor (not served): the tag of its log lines.
package app.campaign2

import sdk.SdkInstance

internal class CampaignNode(val sdkInstance: SdkInstance) {
    val tag = "AlteDor_1.0.0_EventNodeProcessor"
}
