// Plain stand-in for MoEngage's internal in-app module hook (not served here); only what the merged dispatcher cases call.
package app.inapp

import android.content.Context
import sdk.SdkInstance

/** The in-app module registers its handler here; none is registered while the module is absent. */
internal object InAppManager {
    interface Handler {
        fun syncCampaigns(context: Context, sdkInstance: SdkInstance)
    }

    var handler: Handler? = null
}
