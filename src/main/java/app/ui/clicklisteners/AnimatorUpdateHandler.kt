package app.ui.clicklisteners

import android.animation.ValueAnimator
import android.view.View
import androidx.media3.ui.DefaultTimeBar

class AnimatorUpdateHandler(
    val target: View,
    val kind: Int
) : ValueAnimator.AnimatorUpdateListener {

    override fun onAnimationUpdate(animation: ValueAnimator) {
        // Kind 0 expects a DefaultTimeBar target with Float values; any other kind expects Int colors. Other
        // types throw ClassCastException.
        when (kind) {
            0 -> {
                val player = target as DefaultTimeBar
                val f = animation.animatedValue as Float
                player.scrubberScale = f
                player.invalidate(player.seekBounds)
            }
            else -> {
                val color = animation.animatedValue as Int
                target.setBackgroundColor(color)
            }
        }
    }
}
