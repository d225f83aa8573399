package ralrevik.application.views

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.FrameLayout
import androidx.appcompat.widget.AppCompatImageView

/**
 * The toolbar's show/hide-amounts switch: showView is shown while amounts are visible (tapping it
 * hides them), hideView while they are hidden.
 */
class VisibilityToggle @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    FrameLayout(context, attrs) {

    val showView: View? = AppCompatImageView(context).also { addView(it) }
    val hideView: View? = AppCompatImageView(context).also { addView(it) }

    fun setState(visible: Boolean) {
        showView?.visibility = if (visible) View.VISIBLE else View.GONE
        hideView?.visibility = if (visible) View.GONE else View.VISIBLE
    }

    fun setToggled(visible: Boolean) = setState(visible)
}
