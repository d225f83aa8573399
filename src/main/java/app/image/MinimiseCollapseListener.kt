/*
 * Handles the animation that takes an in-app view back to its minimised size. At the start it
 * reapplies the configured margin insets to the container and notifies the presenter's listener.
 * At the end it swaps the icons, centres the primary container and reports MINIMISED. It then
 * removes itself from the animator set.
 */
package app.image

import android.animation.Animator
import android.animation.AnimatorSet
import android.view.Gravity
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.RelativeLayout
import androidx.core.view.updateLayoutParams
import app.campaign.DisplayMode

internal class MinimiseCollapseListener(
    private val engine: VideoViewPresenter,
    private val containerLayout: RelativeLayout,
    private val minimiseIcon: ImageView,
    private val fullscreenIcon: ImageView,
    private val animatorSet: AnimatorSet,
    private val primaryContainer: View,
) : Animator.AnimatorListener {
    override fun onAnimationCancel(animation: Animator) {}

    override fun onAnimationEnd(animation: Animator) {
        minimiseIcon.visibility = View.GONE
        fullscreenIcon.visibility = View.VISIBLE
        // Removing the listener keeps later runs of the shared animator set from firing this
        // callback again.
        animatorSet.removeListener(this)

        engine.containerListener?.onCreationComplete(DisplayMode.MINIMISED)

        primaryContainer.updateLayoutParams<FrameLayout.LayoutParams> {
            gravity = Gravity.CENTER
        }
    }

    override fun onAnimationRepeat(animation: Animator) {}

    override fun onAnimationStart(animation: Animator) {
        // Margins are set before the animation runs, taken from the view metadata's inset; the
        // container's layout params must be FrameLayout params or the cast throws.
        updateMargins(
            engine.sdkInstance,
            containerLayout.layoutParams as FrameLayout.LayoutParams,
            engine.viewMeta.inset,
        )

        engine.containerListener?.onStartExpansion(DisplayMode.FULLSCREEN)
    }
}
