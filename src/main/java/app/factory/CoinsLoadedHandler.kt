// Plain stand-in for MoEngage's internal core module (not served here); only what the merged dispatcher cases call.
package app.factory

import android.content.Context
import lifecycle.ActivityCallbacks
import lifecycle.AppState
import sdk.SdkInstance

internal class CoinsLoadedHandler(val sdkInstance: SdkInstance) {
    /** Set once the activity lifecycle callbacks are registered. */
    var activityCallbacks: ActivityCallbacks? = null
    val appState = AppState()
    var initialized = false

    fun initialize(context: Context) {
        initialized = true
    }
}
