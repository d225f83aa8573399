// Plain stand-in for MoEngage's internal remote-config sync (not served here); only what the merged dispatcher cases call.
package app.remoteconfig

import android.content.Context
import sdk.SdkInstance

internal class ConfigSyncHandler {
    val tag = "Core_ConfigSyncHandler"

    /** The config endpoint is absent here: the instance keeps the default config. */
    fun fetchConfig(context: Context, sdkInstance: SdkInstance): SdkInstance.RemoteConfig = SdkInstance.RemoteConfig()
}
