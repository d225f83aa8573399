// Plain stand-in for MoEngage's internal in-app action handler (not served here); only what the merged dispatcher cases call.
package app.inapp

import android.app.Activity
import android.view.View
import android.view.ViewGroup
import app.action.ActionType
import app.image.request.InAppCampaign
import app.model.InAppAction
import sdk.SdkInstance

internal class ActionHandler(val activity: Activity?, val sdkInstance: SdkInstance) {
    /** A dismiss takes the in-app's view out of the screen; other actions need the in-app service. */
    fun handleAction(inAppView: View, payload: InAppCampaign, action: InAppAction) {
        if (action.actionType == ActionType.DISMISS) {
            (inAppView.parent as? ViewGroup)?.removeView(inAppView)
            InAppModuleManager.updateInAppVisibility(false)
        }
        sdkInstance.logger.log { "InApp_8.2.0_ActionHandler handleAction() : ${action.actionType} for ${payload.campaignId}" }
    }
}
