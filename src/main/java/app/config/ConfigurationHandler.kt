// Plain stand-in for MoEngage's internal configuration loader (not served here); only what the merged dispatcher cases call.
package app.config

import android.content.Context
import sdk.SdkInstance

internal class ConfigurationHandler(val sdkInstance: SdkInstance) {
    val tag = "Core_ConfigurationHandler"

    /** Remote configuration comes from the marketing service, which is absent; the defaults stay. */
    fun process(context: Context) {
        sdkInstance.logger.log { "$tag process() : keeping default configuration" }
    }
}
