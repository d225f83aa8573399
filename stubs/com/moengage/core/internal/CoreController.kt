// Plain stand-in for the MoEngage core SDK's internal controller (not served here); only what the
// app's inlined install/update tracking calls: the instance, and the app status it records.
package com.moengage.core.internal

import android.content.Context
import com.moengage.core.model.AppStatus
import sdk.SdkInstance

class CoreController(val sdkInstance: SdkInstance) {
    var appStatus: AppStatus? = null
        private set

    fun setAppStatus(context: Context, status: AppStatus) {
        appStatus = status
    }
}

/** One controller per app id. */
object CoreInstanceProvider {
    private val controllers = HashMap<String, CoreController>()

    @JvmStatic
    fun getControllerForInstance(sdkInstance: SdkInstance): CoreController = synchronized(controllers) {
        controllers.getOrPut(sdkInstance.instanceMeta.appId) { CoreController(sdkInstance) }
    }
}
