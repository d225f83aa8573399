// Plain stand-in for MoEngage's internal in-app native view engine (not served here); only what the merged dispatcher cases call.
package app.image

import android.content.Context
import android.view.View
import android.widget.FrameLayout

internal open class ControllerView(val context: Context) {
    /** Shows the video's playback controls, or hides them when show is false. */
    fun updatePlaybackControls(controllerLayout: FrameLayout, show: Boolean) {
        controllerLayout.visibility = if (show) View.VISIBLE else View.GONE
    }
}
