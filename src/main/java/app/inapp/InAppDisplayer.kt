// Plain stand-in for MoEngage's in-app action dispatcher (not served here); only what the callers use.
package app.inapp

import android.app.Activity
import android.view.View
import app.image.request.InAppCampaign
import push.actions.Action
import sdk.SdkInstance

internal class InAppDisplayer(val activity: Activity, val sdkInstance: SdkInstance) {
    val tag = "InApp_8.2.0_ActionHandler"

    /** Without the in-app service an action is only logged. */
    fun handleAction(inAppView: View, payload: InAppCampaign, action: Action) {
        sdkInstance.logger.log { "$tag handleAction() : ${action.actionType} for ${payload.campaignId}" }
    }
}
