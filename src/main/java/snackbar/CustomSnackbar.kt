package snackbar

import android.app.Activity
import android.os.Handler
import android.os.Looper
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout

/**
 * A status bar laid over the top of the activity's content for duration ms; -1 keeps it until it
 * is removed.
 */
class CustomSnackbar(val context: Activity) {
    var view: View? = null
    private var duration = 3000
    private var persistent = false
    private val handler = Handler(Looper.getMainLooper())

    val isShown: Boolean
        get() = view?.parent != null

    fun setDuration(duration: Int) {
        this.duration = duration
    }

    fun setPersistent(persistent: Boolean) {
        this.persistent = persistent
    }

    fun show() {
        val content = view ?: return
        if (content.parent != null) return
        val root = context.findViewById<ViewGroup>(android.R.id.content) ?: return
        root.addView(content, FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.TOP))
        SnackbarManager.getInstance(context).show(this)
        if (duration >= 0) handler.postDelayed({ remove() }, duration.toLong())
    }

    /** A persistent bar stays for its whole duration (or, with -1, until the manager removes it). */
    fun dismiss() {
        if (!persistent) remove()
    }

    internal fun remove() {
        handler.removeCallbacksAndMessages(null)
        (view?.parent as? ViewGroup)?.removeView(view)
    }
}
