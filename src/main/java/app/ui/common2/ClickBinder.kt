package app.ui.common2

import android.os.SystemClock
import android.view.View

/**
 * Binds a click action to a view. Clicks within a second of the last accepted one are dropped.
 */
object ClickBinder {

    fun bind(action: (View) -> Any?, view: View) {
        var lastClickTime = 0L
        view.setOnClickListener { v ->
            val now = SystemClock.elapsedRealtime()
            if (now - lastClickTime >= 1000) {
                lastClickTime = now
                action(v)
            }
        }
    }

    fun bindClick(action: (View) -> Any?, view: View) = bind(action, view)

    operator fun invoke(action: (View) -> Any?, view: View) = bind(action, view)

    fun setDebouncedClickListener(action: (View) -> Any?, view: View) = bind(action, view)

    fun setOnSafeClickListener(action: (View) -> Any?, view: View) = bind(action, view)
}
