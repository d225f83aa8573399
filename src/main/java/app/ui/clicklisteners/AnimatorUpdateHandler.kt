package app.ui.clicklisteners

import android.animation.ValueAnimator
import android.view.View
import androidx.media3.ui.b_2

class AnimatorUpdateHandler(
    val target: View,
    val kind: Int
) : ValueAnimator.AnimatorUpdateListener {

    override fun onAnimationUpdate(animation: ValueAnimator) {
        // Kind 0 expects a b_2 target with Float values; any other kind expects Int colors. Other
        // types throw ClassCastException.
        when (kind) {
            0 -> {
                val player = target as b_2
                val f = animation.animatedValue as Float
                player.W = f
                player.invalidate(player.a)
            }
            else -> {
                val color = animation.animatedValue as Int
                target.setBackgroundColor(color)
            }
        }
    }
}
