package ralrevik.application.views

import android.content.Context
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatImageView

/** An icon action of the app's toolbar (filter, search, notifications...); the screens set its click listener. */
class ToolbarAction @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    AppCompatImageView(context, attrs) {
    fun setIcon(iconRes: Int) = setImageResource(iconRes)

    /** Marks the icon as highlighted (the favourite action's filled gradient icon). */
    fun setGradientIcon(highlighted: Boolean) {
        isSelected = highlighted
    }
}
