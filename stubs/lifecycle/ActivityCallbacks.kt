// Plain stand-in for MoEngage's internal activity lifecycle callbacks and app state (not served here); only what the merged dispatcher cases call.
package lifecycle

import android.app.Activity
import android.app.Application
import android.os.Bundle
import sdk.SdkInstance

/** Whether any activity of the app is started. */
class AppState {
    var startedActivities = 0
    val isForeground: Boolean get() = startedActivities > 0
}

class ActivityCallbacks(val sdkInstance: SdkInstance, val appState: AppState) : Application.ActivityLifecycleCallbacks {
    override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) {}
    override fun onActivityStarted(activity: Activity) { appState.startedActivities++ }
    override fun onActivityResumed(activity: Activity) {}
    override fun onActivityPaused(activity: Activity) {}
    override fun onActivityStopped(activity: Activity) { if (appState.startedActivities > 0) appState.startedActivities-- }
    override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) {}
    override fun onActivityDestroyed(activity: Activity) {}
}
