// Plain stand-in for MoEngage's internal in-app checks (not served here); only what the merged dispatcher cases call.
package app.inapp

import android.content.Context
import app.image.request.InAppCampaign
import sdk.SdkInstance

internal object InAppUtils {
    /** In-apps show only once the remote config enables the module. */
    fun canShowInApp(context: Context, sdkInstance: SdkInstance): Boolean =
        sdkInstance.remoteConfig.moduleStatus.isInAppEnabled

    fun prepareDisplay(context: Context, sdkInstance: SdkInstance) {}

    fun isDelayedInApp(campaign: InAppCampaign): Boolean = false
}
