package ralrevik.application.utils

import android.app.Activity
import androidx.appcompat.app.AlertDialog
import app.ui.alert.AlertView

/** Screen-level messages shown over the current activity. */
object UiUtils {
    /** Shows [title] and [message] as an alert the user dismisses with OK; nothing when the activity is finishing. */
    @JvmStatic
    fun showMessage(activity: Activity, title: String, message: String, type: AlertView.Type) {
        if (activity.isFinishing) return
        AlertDialog.Builder(activity)
            .setTitle(title)
            .setMessage(message)
            .setPositiveButton(android.R.string.ok, null)
            .show()
    }
}
