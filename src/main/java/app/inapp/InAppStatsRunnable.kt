// Plain stand-in for MoEngage's internal in-app stats upload (not served here); only what the merged dispatcher cases call.
package app.inapp

import android.content.Context
import sdk.SdkInstance

internal class InAppStatsRunnable(val sdkInstance: SdkInstance, val context: Context) : Runnable {
    /** The stats endpoint is absent here; nothing is uploaded. */
    override fun run() {
        sdkInstance.logger.log { "InApp uploadStats() : nothing to upload" }
    }
}
