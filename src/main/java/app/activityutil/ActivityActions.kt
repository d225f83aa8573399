package app.activityutil

import android.app.Activity

/** Shared activity actions for click handlers. */
object ActivityActions {
    /** Closes the given screen. */
    fun exit(activity: Activity) {
        activity.finish()
    }
}
