// Stand-in for the MoEngage core SDK's user-attribute API (not served): keeps the unique id per app.
package userattributes

import android.content.Context
import sdk.SdkInstance

object UserAttributeHelper {
    private val uniqueIds = HashMap<String, Any>()

    @JvmStatic
    fun setUniqueId(context: Context, uniqueId: Any, sdkInstance: SdkInstance) {
        synchronized(uniqueIds) { uniqueIds[sdkInstance.instanceMeta.appId] = uniqueId }
    }
}
