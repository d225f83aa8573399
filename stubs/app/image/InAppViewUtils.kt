// Plain stand-in for MoEngage's internal in-app view helpers (not served here); only what the merged dispatcher cases call.
package app.image

import android.content.Context
import android.view.View
import sdk.SdkInstance

/** Takes focus off the view that held it before an in-app is attached. */
fun clearViewFocus(view: View?, sdkInstance: SdkInstance) {
    view?.clearFocus()
}

/** The in-app service is absent here, so there is no refresh to schedule. */
fun scheduleInAppRefresh(context: Context, sdkInstance: SdkInstance) {
    sdkInstance.logger.log { "InApp scheduleInAppRefresh() : nothing to schedule" }
}
